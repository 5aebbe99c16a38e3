/*
 * Renders a short product recommendation list: up to two product rows followed by a footer row
 * that shows a "view all" label with the total count given to the constructor. getItemCount sets
 * the number of rows from the list size, and getItemViewType marks which position is the footer.
 * onBindViewHolder fills product rows from the first SKU of each entry and fills the footer from
 * mRedDetNum. These three methods must agree on positions: with two or more items the footer is
 * position 2, and with exactly one item it is position 1.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;
import com.zalrito.mz_seller.utils.glide.GlideUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 领红包
 */

public class RedRecoomendDetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NearDealerRecommandInfo> mRedPersonList;
    private Context mContext;
    private LayoutInflater inflater;

    private RedPersonClickListener mClickListener;
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * The total recommendation count shown in the footer text, independent of how many product
     * rows are displayed.
     */
    private int mRedDetNum;

    private static final int HEAD_VIEWTYPE = 0;
    private static final int BOTTOM_VIEWTYPE = 1;

    public RedRecoomendDetAdapter(Context context, List<NearDealerRecommandInfo> redPersonList, int redDetNum ) {
        mContext = context;
        mRedPersonList = redPersonList;
        mRedDetNum = redDetNum;
        if (mContext != null) {
            inflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than HEAD_VIEWTYPE gets the footer layout.
        if (viewType == HEAD_VIEWTYPE) {
            View view = inflater.inflate(R.layout.item_red_recomend_det, parent, false);
            viewHolder = new HeadViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_red_recommend_more, parent, false);
            viewHolder = new BottomViewHolder(view);
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder class rather than the position. The footer branch writes
        // mRedDetNum into the label, so 12 gives "查看全部推荐(12款）".
        if (holder instanceof RedRecoomendDetAdapter.HeadViewHolder) {
            // position <= 1 limits filling to the two product slots. With a null or empty list,
            // getItemCount still reports one row; it is a head-type row and is left as inflated.
            if (mRedPersonList != null && mRedPersonList.size() > 0 && position <= 1) {
                List<NearDealerRecommandInfo.SkusBean> skusListBean = mRedPersonList.get(position).getSkus();
                String spuImgId = mRedPersonList.get(position).getSpuImgId();
                // Only the first SKU supplies the name and prices. An entry without SKUs leaves
                // the row's views unchanged, image included, since the image load sits inside this
                // check.
                if (skusListBean != null && skusListBean.size() > 0){
                    NearDealerRecommandInfo.SkusBean skusBean = skusListBean.get(0);
                    double declarePrice = skusBean.getDeclarePrice();
                    double sellPrice = skusBean.getSellPrice();
                    String skuName = skusBean.getSkuName();
                    // The image comes from the SPU entry, while the texts come from the SKU. The
                    // declared price is struck through with STRIKE_THRU_TEXT_FLAG, and
                    // ANTI_ALIAS_FLAG is set in the same call because setFlags replaces all of the
                    // paint's flags.
                    GlideUtils.display(mContext, ((HeadViewHolder) holder).ivIcon, spuImgId);
                    ((HeadViewHolder) holder).tvOffPrice.setText(""+df.format(declarePrice));//原价
                    ((HeadViewHolder) holder).tvSellPrice.setText(""+df.format(sellPrice));//现价
                    ((HeadViewHolder) holder).tvOffPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((HeadViewHolder) holder).tvName.setText(skuName);

                }

            }
        } else if (holder instanceof RedRecoomendDetAdapter.BottomViewHolder) {
            ((BottomViewHolder) holder).tvRecNum.setText("查看全部推荐("+mRedDetNum+"款）");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Size 1 gives rows HEAD, BOTTOM, and size 5 gives HEAD, HEAD, BOTTOM. A null list makes
        // position 0 a HEAD row.
        if (position == 2 || (mRedPersonList != null && mRedPersonList.size() == 1&&position==1)) {
            return BOTTOM_VIEWTYPE;
        } else {
            return HEAD_VIEWTYPE;

        }
    }

    /**
     * 无数据还要显示暂无推荐
     */
    @Override
    public int getItemCount() {
        // A null list gives 1, size 0 gives 1, and size 1 gives 2. Any size of 2 or more gives 3:
        // two product rows plus the footer.
        int count = 1;
        if (mRedPersonList == null) {
            if (mRedPersonList != null) {
                count = 1;
            }
        } else if (mRedPersonList.size() >= 2) {
            if (mRedPersonList != null) {
                count = 3;
            }
        } else {
            if (mRedPersonList != null) {
                count = mRedPersonList.size() + 1;
            }
        }

        return count;
    }

    public void setOnRedClickListener(RedPersonClickListener listener) {
        mClickListener = listener;
    }


    /**
     * Holds the views of one product row, found once per inflated row.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        TextView tvOffPrice;
        TextView tvSellPrice;
        TextView tvName;
        ImageView ivIcon;
        LinearLayout llDetail;

        public HeadViewHolder(View view) {
            super(view);
            tvOffPrice = view.findViewById(R.id.tv_official_price);
            tvSellPrice = view.findViewById(R.id.tv_sell_price);
            tvName = view.findViewById(R.id.tv_name);
            ivIcon = view.findViewById(R.id.iv_icon);
            llDetail = view.findViewById(R.id.ll_detail);

        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        TextView tvRecNum;

        public BottomViewHolder(View view) {
            super(view);
            tvRecNum = view.findViewById(R.id.tv_rec_num);

        }

    }

    public interface RedPersonClickListener {
        void onRedClick(int position);
    }

}
