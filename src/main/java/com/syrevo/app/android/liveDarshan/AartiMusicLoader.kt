package com.syrevo.app.android.liveDarshan

internal suspend fun loadAartiMusic(vm: LiveDarshanViewModel) {
    // postValue allows calling off the main thread; observers receive it later.
    vm._getAartiMusic.postValue(vm.liveMandirRepo.fetchTestList())
}
