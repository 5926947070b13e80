/*
 * Grid adapter for MultipleItem entries that maps the four item-type constants to layouts and
 * fills each cell in convert. Media cells show a record icon for m4a, swapped for a stop icon
 * while isPlay is set, a video icon for mp4, and otherwise load the media's compressed path with
 * Glide. Type 1 cells show a count derived from the list size. The ll_del tap is registered on
 * every row so the adapter's child-click listener receives delete taps.
 */
package com.valmeren.teacher.course.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valmeren.teacher.course.entity.MultipleItem;
import com.landerix.teacher.R;

import java.util.List;

public class PlwGridImageAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {


    private boolean isPlay;

    /**
     * Only stores the flag; m4a icons change when their cells next pass through convert.
     */
    public void isPlay(boolean play){
        this.isPlay = play;
    }



    public PlwGridImageAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem.TYPE_LEVEL_0, R.layout.gv_filter_image);
        addItemType(MultipleItem.TYPE_LEVEL_1, R.layout.item_foot_view);
        addItemType(MultipleItem.TYPE_LEVEL_2, R.layout.item_foot_luyin_view);
        addItemType(MultipleItem.TYPE_LEVEL_3, R.layout.item_foot_video_view);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {

        helper.addOnClickListener(R.id.ll_del);
        switch (helper.getItemViewType()) {
            case MultipleItem.TYPE_LEVEL_0:
                if (item.getContent().getPictureType().equals("m4a")){
                    if (isPlay){
                        helper.setImageResource(R.id.fiv,R.drawable.icon_record_stop_item_bg);
                    }else {
                        helper.setImageResource(R.id.fiv,R.drawable.icon_record_item_bg);
                    }

                }else if (item.getContent().getPictureType().equals("mp4")){
                    helper.setImageResource(R.id.fiv,R.drawable.icon_video_item_bg);
                }else {
                    // dontAnimate disables Glide's transition, so a recycled cell swaps straight
                    // to the new image.
                    RequestOptions options = new RequestOptions().dontAnimate();
                    Glide.with(mContext)
                            .load(item.getContent().getCompressPath())
                            .apply(options)
                            .into((ImageView) helper.getView(R.id.fiv));
                }
                break;
            case MultipleItem.TYPE_LEVEL_1:
                // The text is the list size minus 3, over 9; for example, 5 entries show "2/9".
                helper.setText(R.id.mPic_num_tv, mData.size() - 3 + "/9");
                break;
            case MultipleItem.TYPE_LEVEL_2:
                // Type 2 cells only log the item's picture type; type 3 has no case and keeps its
                // layout as inflated.
                Log.e("WYQ",">>>"+item.getContent().getPictureType());
                break;

        }
    }
}
