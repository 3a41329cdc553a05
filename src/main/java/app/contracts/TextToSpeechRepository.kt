/*
 * Text-to-speech contract. Status comes wrapped in a Result with an Exception error, while
 * metadata is returned directly from a URL.
 */
package app.contracts

import com.jaltevio.domain.model.textToSpeech.TextToSpeechMetadata
import com.jaltevio.domain.model.textToSpeech.TextToSpeechStatus

import com.github.michaelbull.result.Result

interface TextToSpeechRepository {
	suspend fun fetchStatus(articleId: String): Result<TextToSpeechStatus, Exception>
	suspend fun fetchMetadata(metaDataUrl: String): TextToSpeechMetadata
}
