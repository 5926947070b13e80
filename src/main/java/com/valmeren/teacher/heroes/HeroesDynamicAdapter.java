/*
 * Binds each activity record of a list to a row showing a formatted time, the student name and
 * avatar passed to the constructor, a colored HTML message and a label icon chosen by record type.
 * convert parses the record's JSON payload with Gson and picks a message by type; for types 1 and
 * 2 it also picks by the teacher or homework grade inside the payload. Each message goes through
 * Html.fromHtml with ProImageGetter, which turns the inline img source into a sized drawable.
 * setSpanned then swaps the resulting image spans for StickerSpans before the text is set on the
 * row.
 */
package com.valmeren.teacher.heroes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmeren.teacher.lesson.utils.ImageLoaderUtils;
import com.valmeren.teacher.lesson.utils.TimeUtils;
import com.landerix.teacher.R;

import java.util.List;

/**
 * Each list item is a ResultListBean, but the name and avatar URL are fixed per adapter, so every
 * row shows the same student.
 */
public class HeroesDynamicAdapter extends BaseQuickAdapter<HeroseDynamicBean.PaginationBean.ResultListBean, BaseViewHolder> {
    /**
     * Shown in every row's name field and also written into the type 3, 6 and 8 messages.
     */
    private String name;
    /**
     * Avatar URL loaded into the rounded image of every row.
     */
    private String imgUrl;
    private Context context;
    private int sex;

    /**
     * The layout given by layoutResId must contain every view id that convert writes to.
     */
    public HeroesDynamicAdapter(int layoutResId, @Nullable List<HeroseDynamicBean.PaginationBean.ResultListBean> data, String name, String imgUrl, int sex) {
        super(layoutResId, data);
        this.name = name;
        this.imgUrl = imgUrl;
        this.context=mContext;
        this.sex=sex;
    }


    // Replaces the image spans produced by Html.fromHtml with StickerSpans.
    public void setSpanned(Spanned charSequence) {
        // Only a SpannableStringBuilder can be edited in place; any other Spanned passes through
        // unchanged.
        if (charSequence instanceof SpannableStringBuilder) {
            int len = charSequence.length();
            // The spans are collected into an array first, so the loop walks a fixed list while
            // spans are removed below.
            ImageSpan[] imageSpans = charSequence.getSpans(0, len, ImageSpan.class);
            for (ImageSpan is : imageSpans) {
                int s = charSequence.getSpanStart(is);
                int e = charSequence.getSpanEnd(is);
                Drawable drawable = is.getDrawable();
                // The new span reuses the drawable that ProImageGetter already sized and covers
                // the same start and end, and it is set before the old span is removed, so each
                // image keeps its place in the text.
                StickerSpan ns = new StickerSpan(drawable, 1);
                ((SpannableStringBuilder) charSequence).setSpan(ns, s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                ((SpannableStringBuilder) charSequence).removeSpan(is);
            }
        }
    }

    // Loads the drawable whose resource id is given as the img source, scaled to 0.8125 of its size.
    class ProImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;

            // The img source must be a decimal integer, because it is parsed and used directly as
            // a resource id.
            drawable = mContext.getResources().getDrawable(Integer.parseInt(source));

            // Each side is multiplied by 0.8125 and truncated: a 32-pixel side becomes 26, while a
            // 30-pixel side gives 24.375 and is stored as 24. The span takes its size from these
            // bounds.
            drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 0.8125), (int) (drawable.getIntrinsicHeight() * 0.8125));
            return drawable;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroseDynamicBean.PaginationBean.ResultListBean item) {
        // The stored time has its T separator replaced by a space so that it matches the
        // yyyy-MM-dd HH:mm:ss pattern; it is then reformatted to month, day, hour and minute only,
        // dropping the year and seconds.
        String time = TimeUtils.getStringByFormat(TimeUtils.getDateByFormat(item.getBonusPointTm().replace("T", " "), "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm");
        helper.setText(R.id.mDynammic_time_tv, time);
        helper.setText(R.id.mDynammic_name_tv, name);

        // The same avatar URL is loaded for every row, whatever the item.
        ImageLoaderUtils.displayStudentImage(imgUrl, (RoundedImageView) helper.getView(R.id.mDynammic_img));
        Gson gson = new Gson();

        DynamicJsonBean dynamicJsonBean = null;
        try {
            // The payload is a JSON string carried inside the item; any exception while parsing
            // leaves dynamicJsonBean null.
            dynamicJsonBean = gson.fromJson(item.getJsonObj(), DynamicJsonBean.class);
        } catch (Exception e) {
            e.getStackTrace();
        }

        // When the payload is missing or unparsable, the time, name and avatar are already set,
        // and the description and label image are cleared.
        if (dynamicJsonBean == null) {
            helper.setText(R.id.mDynammic_des_tv, "");
            helper.setImageResource(R.id.mDynammic_label_img, 0);
            return;
        }

        // Both grades are read for every type, though only type 1 uses teacherGrade and only type
        // 2 uses homeworkGrade.
        int teacherGrade = dynamicJsonBean.getTeacherGrade();
        int homeworkGrade = dynamicJsonBean.getHomeworkGrade();

        // Type 1 is a classroom review, 2 a homework review, 3 a practiced song, 6 a ranking and 8
        // a level-up, each with its own label icon. Any other type sets neither the description
        // nor the label image here.
        switch (item.getType()) {
            case 1:
                // Grades 1, 2 and 3 show 优, 良 and 中 in red, #87D4A5 and #FCA824; grades 4, 5 and 6
                // show the same three letters with a plus sign and the same colors.
                switch (teacherGrade) {
                    case 1:
                        // Every message ends the same way: the point value in #FE8B45, then an img
                        // tag whose src ProImageGetter parses into a drawable.
                        Spanned spanned = Html.fromHtml("“少年，我看你骨骼惊奇，是万里挑一的音乐奇才！”，" +
                                "课堂点评老师给了你一个大大的<span style = 'color:red'>优</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + " 。",
                                new ProImageGetter(), null);
                        setSpanned(spanned);
                        helper.setText(R.id.mDynammic_des_tv, spanned);
                        break;
                    case 2:
                        Spanned spanned2 = Html.fromHtml("今天也很棒呢，离最棒就差一点点了，加油哦！" +
                                "课堂点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + " 。",
                                new ProImageGetter(), null);
                        setSpanned(spanned2);
                        helper.setText(R.id.mDynammic_des_tv, spanned2);
                        break;
                    case 3:
                        Spanned spanned3 = Html.fromHtml("哎呀呀，怎么回事？今天课堂上发生了什么！" +
                                "课堂点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned3);
                        helper.setText(R.id.mDynammic_des_tv, spanned3);
                        break;
                    case 4:
                        Spanned spanned4 = Html.fromHtml("“少年，我看你骨骼惊奇，是万里挑一的音乐奇才！”，" +
                                "课堂点评老师给了你一个大大的<span style = 'color:red'>优+</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + " 。",
                                new ProImageGetter(), null);
                        setSpanned(spanned4);
                        helper.setText(R.id.mDynammic_des_tv, spanned4);
                        break;
                    case 5:
                        Spanned spanned5 = Html.fromHtml("今天也很棒呢，离最棒就差一点点了，加油哦！" +
                                "课堂点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良+</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + " 。",
                                new ProImageGetter(), null);
                        setSpanned(spanned5);
                        helper.setText(R.id.mDynammic_des_tv, spanned5);
                        break;
                    case 6:
                        Spanned spanned6 = Html.fromHtml("哎呀呀，怎么回事？今天课堂上发生了什么！" +
                                "课堂点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中+</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned6);
                        helper.setText(R.id.mDynammic_des_tv, spanned6);
                        break;
                    // An unknown grade falls back to the grade 3 text, 中 without the plus sign.
                    default:
                        Spanned spanned7 = Html.fromHtml("哎呀呀，怎么回事？今天课堂上发生了什么！" +
                                "课堂点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned7);
                        helper.setText(R.id.mDynammic_des_tv, spanned7);
                        break;
                }
                // The label icon is set after the inner switch, so it is the same for every
                // classroom grade.
                helper.setImageResource(R.id.mDynammic_label_img, R.drawable.dynamic_icon_classroom_teacher);
                break;
            case 2:
                // Homework grades use the same mapping of 1 to 6 onto 优, 良, 中 and their plus
                // forms, with homework wording. As with classroom grades, an unknown grade falls
                // back to the grade 3 text.
                switch (homeworkGrade) {
                    case 1:
                        Spanned spanned = Html.fromHtml("哇！你怎么那么棒！老师都对你的作业竖起大拇指！" +
                                "给了你一个大大的<span style = 'color:red'>优</span> !奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned);
                        helper.setText(R.id.mDynammic_des_tv, spanned);
                        break;
                    case 2:
                        Spanned spanned2 = Html.fromHtml("哎呀！好可惜！距离完美就差一点点了！快努力练习！" +
                                "作业点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned2);
                        helper.setText(R.id.mDynammic_des_tv, spanned2);
                        break;
                    case 3:
                        Spanned spanned3 = Html.fromHtml("OMG!这不是你的真实水平！不要气馁！多多练习哦！" +
                                "作业点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned3);
                        helper.setText(R.id.mDynammic_des_tv, spanned3);
                        break;
                    case 4:
                        Spanned spanned4 = Html.fromHtml("哇！你怎么那么棒！老师都对你的作业竖起大拇指！" +
                                "给了你一个大大的<span style = 'color:red'>优+</span> !奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned4);
                        helper.setText(R.id.mDynammic_des_tv, spanned4);
                        break;
                    case 5:
                        Spanned spanned5 = Html.fromHtml("哎呀！好可惜！距离完美就差一点点了！快努力练习！" +
                                "作业点评老师给了你一个棒棒的<span style = 'color:#87D4A5'>良+</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned5);
                        helper.setText(R.id.mDynammic_des_tv, spanned5);
                        break;
                    case 6:
                        Spanned spanned6 = Html.fromHtml("OMG!这不是你的真实水平！不要气馁！多多练习哦！" +
                                "作业点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中+</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned6);
                        helper.setText(R.id.mDynammic_des_tv, spanned6);
                        break;
                    default:
                        Spanned spanned7 = Html.fromHtml("OMG!这不是你的真实水平！不要气馁！多多练习哦！" +
                                "作业点评老师给了你一个淡淡的<span style = 'color:#FCA824'>中</span>!奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                                new ProImageGetter(), null);
                        setSpanned(spanned7);
                        helper.setText(R.id.mDynammic_des_tv, spanned7);
                        break;
                }
                helper.setImageResource(R.id.mDynammic_label_img, R.drawable.dynamic_icon_operation_teacher);
                break;
            case 3:
                // The song name comes from the payload and is placed inside 《》 after the adapter's
                // student name.
                Spanned spanned8 = Html.fromHtml("哇！真棒！" + name + "练习了《" + dynamicJsonBean.getSongName() + "》,真的是太勤奋了！奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                        new ProImageGetter(), null);
                setSpanned(spanned8);
                helper.setText(R.id.mDynammic_des_tv, spanned8);
                helper.setImageResource(R.id.mDynammic_label_img, R.drawable.dynamic_icon_exercise_teacher);
                break;

            case 6:
                String rank;
                // The rank name is checked for the daily marker first, then the weekly one, and
                // anything else is shown as the monthly list. For example, a name containing 周排行
                // shows 周榜.
                if (dynamicJsonBean.getRankName().contains("日排行")) {
                    rank = "日榜";
                } else if (dynamicJsonBean.getRankName().contains("周排行")) {
                    rank = "周榜";
                } else {
                    rank = "月榜";
                }
                // The list name and the position from getRankSort are both shown in red, in the
                // order list name, 第, position, 位.
                Spanned spanned9 = Html.fromHtml("OMG！这实在是太厉害了！" + name + "在英雄榜上榜上有名！<span style = 'color:red'>" + rank + "</span>第<span style = 'color:red'>" + dynamicJsonBean.getRankSort() + "</span>位！快来膜拜！奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                        new ProImageGetter(), null);
                setSpanned(spanned9);
                helper.setText(R.id.mDynammic_des_tv, spanned9);
                helper.setImageResource(R.id.mDynammic_label_img, R.drawable.dynamic_icon_ranking_teacher);
                break;

            case 8:
                // The level name comes from the payload bean.
                Spanned spanned10 = Html.fromHtml("经过日积月累不断的努力，" + name + "晋升为“！<span style = 'color:red'>" + dynamicJsonBean.getLevelName() + "</span>”下一个音乐大师就是你啦！奖励<span style = 'color:#FE8B45'>" + item.getPoint() + "</span>" + "<img src=2131165910>" + "。",
                        new ProImageGetter(), null);
                setSpanned(spanned10);
                helper.setText(R.id.mDynammic_des_tv, spanned10);
                helper.setImageResource(R.id.mDynammic_label_img, R.drawable.dynamic_icon_upgrade_teacher);
                break;
        }
    }
}
