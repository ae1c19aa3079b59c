/*
 * Empty abstract base that extends RecyclerView.Adapter and adds no members.
 */
package com.syrevo.app.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListAdapter extends RecyclerView.Adapter {
}
