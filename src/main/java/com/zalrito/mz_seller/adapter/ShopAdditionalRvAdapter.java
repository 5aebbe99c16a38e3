/*
 * Shows four fixed shop-service checkboxes: wifi, parking, free tea and private room. Their
 * initial state comes from severceTag, where 0 means unchecked and any other value means checked.
 * Toggling a box reports its position with 1 or 0 to the listener; the adapter itself does not
 * write the change back into severceTag.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.zalrito.mz_seller.R;

import java.util.ArrayList;
import java.util.List;

public class ShopAdditionalRvAdapter extends RecyclerView.Adapter<ShopAdditionalRvAdapter.MyHolder> {

    private LayoutInflater inflater;
    private List<String> cbText;
    private itemCheckedListener itemCheckedListener = null;
    /**
     * Must hold at least four entries in cbText order, since getItemCount is fixed at 4 and each
     * bind reads severceTag.get(position).
     */
    private ArrayList<Integer> severceTag;

    public ShopAdditionalRvAdapter(Context context, ArrayList<Integer> severceTag) {
        inflater = LayoutInflater.from(context);
        cbText = new ArrayList<>();
        this.severceTag = severceTag;
        // The order here sets which position each service has in severceTag and in checkble
        // callbacks: 0 wifi, 1 parking, 2 free tea, 3 private room.
        cbText.add("有wifi");
        cbText.add("有停车位");
        cbText.add("免费茶水");
        cbText.add("有包厢");
    }

    public void setItemCheckedListener(itemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nearshop_additional_rv_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.mCheckBox.setText(cbText.get(position));

        // Any nonzero value counts as checked.
        if (severceTag.get(position) == 0) {
            holder.mCheckBox.setChecked(false);
        } else {
            holder.mCheckBox.setChecked(true);
        }
        // Each bind installs a listener that captures this bind's position, replacing any earlier
        // one on the checkbox.
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (itemCheckedListener != null) {
                    if (isChecked) {
                        itemCheckedListener.checkble(position, 1);
                    } else {
                        itemCheckedListener.checkble(position, 0);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Fixed to the four entries in cbText.
        return 4;
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        AppCompatCheckBox mCheckBox;

        public MyHolder(View itemView) {
            super(itemView);
            mCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb);

        }
    }

    public interface itemCheckedListener {
        void checkble(int position, int ischeck);//ischeck0:false;1:true
    }
}
