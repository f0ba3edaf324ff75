package spycam.viewmodel

import kotlinx.coroutines.CoroutineScope

/** Asks the server for the speed-test address; NetworkUrlFetcher stores it as urlData. */
class LoadUrlDataTask(
    private val viewModel: ActivityViewModel,
    private val onResult: (String) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.urlFetcher.getUrl { result ->
            viewModel.liveData.postValue(result)
            onResult(result)
        }
    }
}
