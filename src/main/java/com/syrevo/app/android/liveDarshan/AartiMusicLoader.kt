/*
 * Fetches the repository's test list and posts it, cast to ApiBase, to _getAartiMusic.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.network.ApiBase

internal suspend fun loadAartiMusic(vm: LiveDarshanViewModel) {
    vm._getAartiMusic.postValue(vm.liveMandirRepo.fetchTestList() as ApiBase)
}
