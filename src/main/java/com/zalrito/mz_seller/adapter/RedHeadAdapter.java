/*
 * Builds the single header card of a red packet detail screen as one vlayout delegate item.
 * onBindViewHolder reads the RedStateDealerInfo given to the constructor and fills in the shop
 * name, category, state, claim totals and title. It then builds two nested lists: a horizontal
 * RedPersonAdapter of claimers and a three-column RedGoodsAdapter of the packet's images. Taps
 * from both nested adapters and from the person row go to the one RedClickListener that
 * setOnRedClickListener stores; the callbacks read it at click time.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RedHeadAdapter extends DelegateAdapter.Adapter<RedHeadAdapter.TbHeadViewHolder> {

    //红包详情信息
    private RedStateDealerInfo mRedStateDealerInfo;
    private Context context;
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Rebuilt on every bind from the images string; the image click callback reads this field and
     * passes it to OnPickClick.
     */
    private ArrayList<String> mGoodsList;
    private RedClickListener mClickListener;

    public RedHeadAdapter(Context context, RedStateDealerInfo redStateDealerInfo) {
        this.mRedStateDealerInfo = redStateDealerInfo;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because getItemCount always returns 1.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public TbHeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_head, parent, false);
        return new TbHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TbHeadViewHolder holder, int position) {
        String title = mRedStateDealerInfo.getTitle();
        RedStateDealerInfo.DealerBean dealerInfo = mRedStateDealerInfo.getDealer();

        // Without dealer info the bind stops here, before any view text or nested adapter is set.
        if (dealerInfo == null) {
            return;
        }

        String  images = mRedStateDealerInfo.getImages();
        if (TextUtils.isEmpty(images)) {
            mGoodsList = new ArrayList<>();
        }else {
            mGoodsList = new ArrayList<>();
            if (images.contains("|")) {
                // The images string is pipe-separated, and the pipe is escaped because split takes
                // a regex in which a bare "|" means alternation. "a|b|c" yields three URLs, and
                // "a|b|" yields two because split drops trailing empty strings. A string with no
                // pipe is kept as a single URL by the else branch.
                List<String> stImagList = Arrays.asList(images.split("\\|"));
                for (int i = 0; i < stImagList.size(); i++) {
                    String content = stImagList.get(i);
                    mGoodsList.add(content);
                }
            }else {
                mGoodsList.add(images);
            }
        }

        int viewCount = mRedStateDealerInfo.getViewCount();
        double totalAmount = mRedStateDealerInfo.getTotalAmount();
        double surplusMoney = mRedStateDealerInfo.getSurplusMoney();
        final int packetId = mRedStateDealerInfo.getPacketId();
        final List<RedStateDealerInfo.ListBean> customerNamelist = mRedStateDealerInfo.getList();
        String dealerImg = dealerInfo.getSignboard();
        String dealerName = dealerInfo.getName();
        String classifyName = dealerInfo.getClassifyName();

        // Claimed money is the total minus what is left; a total of 10 and a surplus of 2.5 give
        // 7.5, shown as "7.50".
        double d = totalAmount - surplusMoney;

        int status = mRedStateDealerInfo.getStatus();
        holder.tvShopName.setText(dealerName);
        holder.tvShopType.setText(classifyName);
        // Only status 1 is shown as still dispatching; any other value shows the packet as fully
        // claimed.
        if (status == 1) {
            holder.tvRedState.setText("红包派发中");
        }else {
            holder.tvRedState.setText("红包已领完");
        }

        // A new layout manager and a new claimer adapter are created on each bind, replacing
        // whatever the nested list held before.
        LinearLayoutManager tmanager = new LinearLayoutManager(context);
        tmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RedPersonAdapter redPersonAdapter = new RedPersonAdapter(context, customerNamelist);
        holder.rvRecived.setLayoutManager(tmanager);
        holder.rvRecived.setAdapter(redPersonAdapter);
        // Amounts use two decimals, e.g. 5 becomes "5.00". The text places the claimed money
        // (totalAmount - surplusMoney) before totalAmount.
        holder.tvRecNum.setText("已领取" + viewCount + "份，" + df.format(d) + "元/"+"共" + df.format(totalAmount) + "元(服务费1%)");
        holder.tvCreatDes.setText(title);
        //店铺信息
        GlideUtils.display(context, holder.ivShopLogo, dealerImg);

        //设置点击监听
        redPersonAdapter.setOnRedClickListener(new RedPersonAdapter.RedPersonClickListener() {
            @Override
            public void onRedUserClick() {
                // Avatar taps open the person detail only when there is at least one claimer,
                // while the llPerson row below forwards its tap without that check.
                if (mClickListener != null && customerNamelist != null && customerNamelist.size() > 0) {
                    mClickListener.onPersonClick(packetId);
                }
            }
        });
        holder.llPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null ) {
                    mClickListener.onPersonClick(packetId);
                }
            }
        });
        //放入数据
        GridLayoutManager gmanager = new GridLayoutManager(context,3);
        RedGoodsAdapter redGoodsAdapter = new RedGoodsAdapter(context, mGoodsList);
        holder.rvGoods.setLayoutManager(gmanager);
        holder.rvGoods.setAdapter(redGoodsAdapter);
        redGoodsAdapter.setOnImgClickListener(new RedGoodsAdapter.ImgClickListener() {
            @Override
            public void onPicClick(int position) {
                if (mClickListener != null ) {
                    // Passes the tapped index along with the mGoodsList held at click time; the
                    // index points into that list.
                    mClickListener.OnPickClick(position,mGoodsList);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The delegate contributes exactly one item, the header card.
        return 1;
    }

    public class TbHeadViewHolder extends RecyclerView.ViewHolder {

        CircleImageView ivShopLogo;
        TextView tvShopName;
        TextView tvShopType;
        TextView tvRedState;
        RecyclerView rvRecived;
        RecyclerView rvGoods;
        TextView tvRecNum;
        TextView tvCreatDes;
        ImageView ivPersonDetail;
        LinearLayout llPerson;

        public TbHeadViewHolder(View itemView) {
            super(itemView);
            ivShopLogo = (CircleImageView) itemView.findViewById(R.id.iv_shop_logo);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvShopType = (TextView) itemView.findViewById(R.id.tv_shop_type);
            tvRedState = (TextView) itemView.findViewById(R.id.tv_red_state);
            rvRecived = (RecyclerView) itemView.findViewById(R.id.rv_recived);
            rvGoods = (RecyclerView) itemView.findViewById(R.id.rv_goods);
            tvRecNum = (TextView) itemView.findViewById(R.id.tv_rec_num);
            tvCreatDes = (TextView) itemView.findViewById(R.id.tv_creat_des);
            ivPersonDetail = (ImageView) itemView.findViewById(R.id.iv_person_detal);
            llPerson = (LinearLayout) itemView.findViewById(R.id.ll_person);
        }
    }

    /**
     * The listener is read when a click happens, so it may be set after binding.
     */
    public void setOnRedClickListener(RedClickListener listener) {
        mClickListener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface RedClickListener {

        /**
         * Receives the packet id from both the avatar list and the person row.
         */
        void onPersonClick(int packetId);

        void OnPickClick(int position, ArrayList<String> goodsList);
    }
}
