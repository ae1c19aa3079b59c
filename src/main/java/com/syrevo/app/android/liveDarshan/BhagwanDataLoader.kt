/*
 * Fetches the repository's test status and posts it, cast to ApiBase, to _getBhagwanData.
 */
package com.syrevo.app.android.liveDarshan

import com.syrevo.app.android.network.ApiBase

internal suspend fun loadBhagwanData(vm: LiveDarshanViewModel) {
    vm._getBhagwanData.postValue(vm.liveMandirRepo.fetchTestStatus() as ApiBase)
}
