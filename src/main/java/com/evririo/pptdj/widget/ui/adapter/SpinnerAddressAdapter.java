/*
 * Shows the address choices as one text row each, with the row at currentPosition in blue_636bff
 * and every other row in black_38. A tap posts Event.ChooseAddrEvent with that row's position on
 * the default EventBus. The adapter never changes currentPosition itself, so the blue row stays
 * the one given at construction.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.AddressInfo;
import com.evririo.pptdj.event.Event;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Address choices of the apply screen's popup. The current choice is shown in blue; a tap posts
 * Event.ChooseAddrEvent with the row's position.
 */
public class SpinnerAddressAdapter extends RecyclerView.Adapter<SpinnerAddressAdapter.ViewHolder> {

    private Context mContext;
    private List<AddressInfo> addressInfos;
    /**
     * Index into addressInfos of the highlighted row; a value outside 0 to size - 1, such as -1,
     * highlights no row.
     */
    private int currentPosition;

    public SpinnerAddressAdapter(Context context, List<AddressInfo> addressInfos, int currentPosition) {
        this.mContext = context;
        this.addressInfos = addressInfos;
        this.currentPosition = currentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_match_detail_address_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The cast requires the root of item_match_detail_address_layout to be a TextView.
        TextView tvAddress = (TextView) holder.itemView;
        tvAddress.setText(addressInfos.get(position).Address);
        tvAddress.setTextColor(mContext.getResources().getColor(position == currentPosition ? R.color.blue_636bff : R.color.black_38));
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted position is the one this row was bound with, captured as a final
                // parameter rather than read when the tap happens.
                EventBus.getDefault().post(new Event.ChooseAddrEvent(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
