/*
 * Blocks every action mode: returning false from onCreateActionMode cancels the mode, so no
 * contextual action bar appears for the view it is set on.
 */
package com.syrevo.app.android.liveAgora.fragment

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class WriteMessageActionModeCallback : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
        return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
        return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) {

    }
}
