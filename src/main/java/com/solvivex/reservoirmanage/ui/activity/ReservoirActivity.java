/*
 * Hosts four tab fragments (TabWaterLevelFragment, TabRainfallFragment, TabImageFragment,
 * TabInfoFragment) in a ViewPager that is kept in step with a BottomBar. The reservoir code, name
 * and starting page index come from the launching intent. Every fragment receives the code, and
 * all but TabImageFragment also receive the name. Swiping the pager selects the matching tab, and
 * picking a tab moves the pager without animation.
 */
package com.solvivex.reservoirmanage.ui.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvivex.reservoirmanage.R;
import com.solvivex.reservoirmanage.adapter.FragPagerAdapter;
import com.solvivex.reservoirmanage.adapter.LazyFragPagerAdapter;
import com.solvivex.reservoirmanage.app.Constants;
import com.solvivex.reservoirmanage.ui.fragment.TabImageFragment;
import com.solvivex.reservoirmanage.ui.fragment.TabInfoFragment;
import com.solvivex.reservoirmanage.ui.fragment.TabRainfallFragment;
import com.solvivex.reservoirmanage.ui.fragment.TabWaterLevelFragment;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ReservoirActivity extends BaseFragmentActivity{

    @BindView(R.id.reservoir_viewpager)
    ViewPager viewpager;
    @BindView(R.id.reservoir_bottomBar)
    BottomBar bottomBar;
    /**
     * The order of this list fixes the page indices 0 to 3, which the tab switch and the
     * INTENT_CURRENTITEM_KEY extra both rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragPagerAdapter pagerAdapter;
    private LazyFragPagerAdapter lazyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservoir);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){

        String reservoirCode;
        String reservoirName ;
        int currentItem ;
        reservoirCode = getIntent().getStringExtra(Constants.INTENT_RESERVOIR_CODE_KEY);
        reservoirName = getIntent().getStringExtra(Constants.INTENT_TITLE_KEY);
        // Defaults to page 0 when the caller passes no index; ReservoirImageActivity passes 2.
        currentItem = getIntent().getIntExtra(Constants.INTENT_CURRENTITEM_KEY,0);
        Fragment tab1 = new TabWaterLevelFragment(reservoirCode,reservoirName);
        Fragment tab2 = new TabRainfallFragment(reservoirCode,reservoirName);
        Fragment tab3 = new TabImageFragment(reservoirCode);
        Fragment tab4 = new TabInfoFragment(reservoirCode,reservoirName);
        fragmentList.add(tab1);
        fragmentList.add(tab2);
        fragmentList.add(tab3);
        fragmentList.add(tab4);

        lazyAdapter = new LazyFragPagerAdapter(getSupportFragmentManager(),fragmentList);
        viewpager.setAdapter(lazyAdapter);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager-to-bar sync; this only works if the bar's tabs follow the same order as
                // fragmentList.
                bottomBar.selectTabAtPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Set after the adapter is attached, so the index refers to one of the four pages.
        viewpager.setCurrentItem(currentItem );
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                // Maps each tab id to its page index; false jumps straight to the page without
                // smooth scrolling, and unknown ids are ignored.
                switch (tabId){
                    case R.id.tab_water_level:
                        viewpager.setCurrentItem(0,false);
                        break;
                    case R.id.tab_rainfall:
                        viewpager.setCurrentItem(1,false);
                        break;
                    case R.id.tab_image:
                        viewpager.setCurrentItem(2,false);
                        break;
                    case R.id.tab_info:
                        viewpager.setCurrentItem(3,false);
                        break;
                }
            }
        });
    }


}
