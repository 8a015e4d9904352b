/*
 * Shows one row per detail item, each with the item's name followed by one text line for each of
 * its addresses. onCreateView inflates one row layout for every position, createViewHolder wraps
 * it in MyViewHolder, and onMyBindViewHolder fills it from the MatchDetailInfo at that position.
 */
package com.evririo.pptdj.widget.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evririo.pptdj.R;
import com.evririo.pptdj.bean.response.AddressInfo;
import com.evririo.pptdj.bean.response.MatchDetailInfo;

import java.util.List;

public class MatchAddressAdapter extends CYJHRecyclerAdapter {

    public MatchAddressAdapter(Context context) {
        super(context);
    }


    public MatchAddressAdapter(Context context, List datats) {
        super(context, datats);
    }


    public MatchAddressAdapter(Context context, List datats, IOnItemCilick itemClick, IOnItemLongCilick itemLongCilick) {
        super(context, datats, itemClick, itemLongCilick);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_match_address_layout, parent, false);

    }

    /**
     * A null AddressList adds no address lines. The lines of a recycled row are removed, then each
     * address inflates a new TextView into llMatchAddressParent.
     */
    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder v, int position, List datas) {
        MyViewHolder myViewHolder = (MyViewHolder) v;
        // The data list has to hold MatchDetailInfo objects; any other element type makes this
        // cast throw ClassCastException.
        MatchDetailInfo matchInfo = (MatchDetailInfo) datas.get(position);
        // Joining with an empty string turns a null Name into the text "null".
        myViewHolder.tvSubMatchTitle.setText("" + matchInfo.Name);
        myViewHolder.llMatchAddressParent.removeAllViews();
        if (matchInfo.AddressList != null) {
            for (AddressInfo addressInfo : matchInfo.AddressList) {
                TextView tvAddressContent = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_match_detail_address_layout, myViewHolder.llMatchAddressParent, false);
                tvAddressContent.setText(addressInfo.Address);
                myViewHolder.llMatchAddressParent.addView(tvAddressContent);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MyViewHolder(view);
    }

    /**
     * Finds the title and the address container once per created view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMatchAddressParent;
        TextView tvSubMatchTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            llMatchAddressParent = itemView.findViewById(R.id.ll_match_address_parent);
            tvSubMatchTitle = itemView.findViewById(R.id.tv_sub_match_title);

        }
    }

}
