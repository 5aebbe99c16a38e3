/*
 * Shows shop reviews: each row has the reviewer's avatar, nickname, time, star rating, review
 * text, and a nested three-column grid of the review's images backed by ImgAdapter. setData
 * replaces the list and redraws every row. Each row's grid layout and spacing decoration are set
 * up once, when its holder is created, while the image adapter is rebuilt on every bind.
 */
package com.zalrito.mz_seller.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.bean.NearShopEvaluetion;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CircleImageView;
import com.zalrito.mz_seller.widget.SimpleDecoration;

import java.util.ArrayList;
import java.util.List;

public class NearGoodsEvalutionAdapter extends RecyclerView.Adapter<NearGoodsEvalutionAdapter.MyHolder> {

    private Context context;
    private List<NearShopEvaluetion.OrderInfoBean> info;
    private LayoutInflater inflater;
    private ItemOnClickListener itemOnClickListener=null;

    /**
     * Replaces the reviews and redraws every row; null is allowed and shows nothing.
     */
    public void setData(List<NearShopEvaluetion.OrderInfoBean> info){
        this.info=info;
        notifyDataSetChanged();
    }

    public NearGoodsEvalutionAdapter(Context context, List<NearShopEvaluetion.OrderInfoBean> info, ItemOnClickListener itemOnClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.info = info;
        this.itemOnClickListener=itemOnClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.near_goods_evalution_list, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // A new ImgAdapter is built on each bind, so a recycled row never keeps the previous
        // review's images.
        ImgAdapter adapter = new ImgAdapter(context, info.get(position).getListImg(), new ImgAdapter.itemClickListener() {
            @Override
            public void ivClick(int position) {

            }
        });
        holder.mRecyclerview.setAdapter(adapter);
        GlideUtils.display(context,holder.ivHead,info.get(position).getHeadimg());
      holder.tvName.setText(info.get(position).getNickname());
      holder.tvTime.setText(info.get(position).getCreatetimeSrt());
        // The comment level is shown as a number of stars on the rating bar.
        holder.mRatingBar.setRating(info.get(position).getCommentLevel());
        holder.tvContent.setText(info.get(position).getCommentCommodity());

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return info==null?0:info.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHead;
        RecyclerView mRecyclerview;
        TextView tvName;
        TextView tvTime;
        RatingBar mRatingBar;
        TextView tvContent;


        public MyHolder(View itemView) {
            super(itemView);
            ivHead = (CircleImageView) itemView.findViewById(R.id.iv_headview);
            mRecyclerview = (RecyclerView) itemView.findViewById(R.id.rv_img);
            tvName=(TextView)itemView.findViewById(R.id.tv_name);
            tvTime=(TextView)itemView.findViewById(R.id.tv_time);
            mRatingBar=(RatingBar)itemView.findViewById(R.id.rb_pf);
            tvContent=(TextView)itemView.findViewById(R.id.tv_content);

            // Set up once per inflated row rather than per bind, because each addItemDecoration
            // call adds another decoration and the spacing would grow every time the row was
            // rebound.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            mRecyclerview.addItemDecoration(new SimpleDecoration(3, 20, true));
            mRecyclerview.setLayoutManager(manager);
        }
    }

    public interface ItemOnClickListener{
        void imgOnClick(int position, ArrayList<String> images);
    }
}
