package com.base.widget.adapter;

import java.util.List;

/**
 * Data access of a list adapter (implemented by RecyclerView adapters).
 */
public interface IAdapterHelp {

    List getData();

    /**
     * Number of rows that hold data. Unlike getItemCount it leaves out a tip row such as an empty
     * hint, so 0 means the list is empty.
     */
    int getCount();

    /**
     * Replaces the data with data and redraws.
     */
    void notifyDataSetChanged(List data);

    /**
     * Appends data and redraws.
     */
    void addBatchDataNotifyDataSetChanged(List data);
}
