/*
 * An audio url for text to speech, and whether text to speech is available.
 */
package com.jaltevio.domain.model.textToSpeech

data class TextToSpeechMetadata(val audioUrl: String)

data class TextToSpeechStatus(val isAvailable: Boolean)
