/*
 * Home screen that shows an auto-scrolling image banner above eight menu tiles, each leading to a
 * feature screen. Every tile uses this activity as its click listener. A click plays a press
 * animation on that tile, and only when the animation ends does jump open the matching screen.
 * onCreate caches the city list through CityE before the banner is built. The banner turns pages
 * every 3000 ms while the screen is resumed and stops on pause.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.bean.CityE;
import com.solvivex.reservoirmanage.other.LocalImageHolderView;
import com.solvivex.reservoirmanage.utils.JumpUtil;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.menu_reservoir)
    LinearLayout menuReservoir;
    @BindView(R.id.menu_water_level)
    LinearLayout menuWaterLevel;
    @BindView(R.id.menu_image)
    LinearLayout menuImage;
    @BindView(R.id.menu_rainfall)
    LinearLayout menuRainfall;
    @BindView(R.id.menu_status)
    LinearLayout menuStatus;
    @BindView(R.id.menu_over_limit)
    LinearLayout menuOverLimit;
    @BindView(R.id.menu_debug)
    LinearLayout menuDebug;
    @BindView(R.id.user_center)
    LinearLayout userCenter;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Filled once by initBanner, which onCreate calls once per instance, so the three drawables
     * are never added twice.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initCommonData();
        initBanner();

        // One listener serves all eight tiles; onClick and jump both tell them apart by view id.
        menuReservoir.setOnClickListener(this);
        menuWaterLevel.setOnClickListener(this);
        menuImage.setOnClickListener(this);
        menuRainfall.setOnClickListener(this);
        menuStatus.setOnClickListener(this);
        menuOverLimit.setOnClickListener(this);
        menuDebug.setOnClickListener(this);
        userCenter.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //开始自动翻页
       convenientBanner.startTurning(3000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    private void initCommonData() {
        CityE.cacheCityList(ctx);
    }

    /**
     * 初始化 图片轮播
     * */
    private void initBanner() {
        //本地图片集合
        localImages.add(R.drawable.img_01);
        localImages.add(R.drawable.img_02);
        localImages.add(R.drawable.img_03);
        // The creator gives the banner a new LocalImageHolderView whenever it needs a page holder,
        // and each holder shows one entry of localImages.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        //设置翻页的效果，不需要翻页效果可用不设
        try {
            // The transformer is created by reflection. If that fails, the exceptions are only
            // printed and the banner keeps the ViewPager's default page change.
            convenientBanner.getViewPager()
                    .setPageTransformer(true, AccordionTransformer.class.newInstance());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Maps the clicked tile's id to its screen. Water level, rainfall and status all open
     * ReservoirTableActivity and differ only in the flag passed under Constants.INTENT_FLAG_KEY.
     * An id outside the eight cases does nothing.
     */
    private void jump(View v) {
        switch (v.getId()) {
            case R.id.menu_reservoir:
                JumpUtil.jumpFromTo(ctx, ReservoirListActivity.class);
                break;
            case R.id.menu_water_level:
                JumpUtil.jumpFromTo(ctx, ReservoirTableActivity.class, Constants.INTENT_FLAG_KEY, ReservoirTableActivity.FLAG_WATER_LEVEL);
                break;
            case R.id.menu_image:
                JumpUtil.jumpFromTo(ctx, ReservoirImageActivity.class);
                break;
            case R.id.menu_rainfall:
                JumpUtil.jumpFromTo(ctx, ReservoirTableActivity.class, Constants.INTENT_FLAG_KEY, ReservoirTableActivity.FLAG_RAINFALL);
                break;
            case R.id.menu_status:
                JumpUtil.jumpFromTo(ctx, ReservoirTableActivity.class, Constants.INTENT_FLAG_KEY, ReservoirTableActivity.FLAG_STATUS);
                break;
            case R.id.menu_over_limit:
                JumpUtil.jumpFromTo(ctx, OverLimitListActivity.class);
                break;
            case R.id.menu_debug:
                JumpUtil.jumpFromTo(ctx, DebugActivity.class);
                break;
            case R.id.user_center:
                JumpUtil.jumpFromTo(ctx, UserCenterActivity.class);
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        // A fresh Animation is loaded per click, so each tap has its own listener that captures
        // the tapped view v.
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.layout_btn_click);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Navigation waits for the press animation to finish; a second tap on a tile
                // during that time starts another animation and therefore another jump.
                jump(v);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Each case starts the animation on the field whose id matches v, which is v itself. A
        // view with another id gets no animation, so its listener never fires and no jump happens.
        switch (v.getId()) {
            case R.id.menu_reservoir:
                menuReservoir.startAnimation(anim);
                break;
            case R.id.menu_water_level:
                menuWaterLevel.startAnimation(anim);
                break;
            case R.id.menu_image:
                menuImage.startAnimation(anim);
                break;
            case R.id.menu_rainfall:
                menuRainfall.startAnimation(anim);
                break;
            case R.id.menu_status:
                menuStatus.startAnimation(anim);
                break;
            case R.id.menu_over_limit:
                menuOverLimit.startAnimation(anim);
                break;
            case R.id.menu_debug:
                menuDebug.startAnimation(anim);
                break;
            case R.id.user_center:
                userCenter.startAnimation(anim);
                break;
        }
    }
}
