package com.syrevo.app.android

import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.UserWalletBalance

/**
 * BaseActivity names the walletBalance reply WalletModel.
 */
typealias WalletModel = UserWalletBalance

/**
 * BaseActivity names one waiting-queue entry DataModel.queue; it is a QueueItemModel.
 */
class DataModel {
    typealias queue = QueueItemModel
}
