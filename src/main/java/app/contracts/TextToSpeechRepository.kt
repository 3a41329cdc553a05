package app.contracts

import com.jaltevio.domain.model.textToSpeech.TextToSpeechMetadata
import com.jaltevio.domain.model.textToSpeech.TextToSpeechStatus

import com.github.michaelbull.result.Result as d_2

interface TextToSpeechRepository {
	/**
	 * Failure is carried as an Exception in the result, whereas fetchMetadata returns a plain
	 * value.
	 */
	suspend fun fetchStatus(articleId: String): d_2<TextToSpeechStatus, Exception>
	suspend fun fetchMetadata(metaDataUrl: String): TextToSpeechMetadata
}
