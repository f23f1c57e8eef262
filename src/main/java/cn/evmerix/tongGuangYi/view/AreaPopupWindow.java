/*
 * Shows a half-screen popup of cascading province, city and county lists built from
 * AreaHelper.getAreas(), and reports the chosen entries through OnItemSelectListener. Tapping a
 * province refills the city list. With Type_Customs, tapping a city reports the province and city
 * with a null county. With Type_Dock, tapping a city refills the county list, and tapping a county
 * reports all three. The two selected indices record the path taken through the nested items
 * lists. The popup is dismissed after a report only when a listener is set.
 */
package cn.evmerix.tongGuangYi.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.evmerix.tongGuangYi.R;
import cn.evmerix.tongGuangYi.adapter.AreaAdapter;
import cn.evmerix.tongGuangYi.bean.Area;
import cn.evmerix.tongGuangYi.helper.AreaHelper;

import java.util.List;

public class AreaPopupWindow {
    private Context context;
    /**
     * Filled during field initialisation, before the constructor body runs. initView indexes
     * areas.get(0).items.get(0) for every type, so an empty list or a first province with no
     * cities throws.
     */
    private List<Area> areas = AreaHelper.getAreas();
    private BasePopupWindow basePopupWindow;
    private View contentView;

    private RecyclerView provincesRecyclerView;//省
    private AreaAdapter provincesAdapter;

    private RecyclerView cityRecyclerView;//市
    private AreaAdapter cityAdapter;

    private RecyclerView countyRecyclerView;//县
    private AreaAdapter countyAdapter;

    /**
     * Index into areas, used together with selectedCityIndex to rebuild the chosen path when a
     * city or county is tapped.
     */
    private int selectedProvinceIndex = 0;//省选第几个
    /**
     * Index into the selected province's items. It is reset to 0 whenever a province is tapped, so
     * it never points into a previous province's list.
     */
    private int selectedCityIndex = 0;//市选第几个

    public static final int Type_Customs = 1;
    public static final int Type_Dock = 2;
    /**
     * Picks the behaviour of the city and county lists; the constructor always overwrites this
     * default.
     */
    private int type = Type_Customs;

    public AreaPopupWindow(Context context, int type) {
        this.context = context;
        this.type = type;
        // The popup is fully built here, so setOnItemSelectListener can be called at any time
        // before the user taps.
        initPopupWindow();
    }

    private void initPopupWindow() {
        basePopupWindow = new BasePopupWindow(context);
        basePopupWindow.setWidth(getScreenWidth(context));
        // The height is half the screen height; for example, a 1920 px tall display gives a 960 px
        // popup.
        basePopupWindow.setHeight(getScreenHeight(context) / 2);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_area, null);
        initView();
        basePopupWindow.setContentView(contentView);
    }

    private void initView() {
        //provinces
        provincesRecyclerView = (RecyclerView) contentView.findViewById(R.id.provincesRecyclerView);
        provincesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        provincesAdapter = new AreaAdapter(context, areas);
        provincesRecyclerView.setAdapter(provincesAdapter);
        provincesAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedProvinceIndex = position;
                // Reset so that it matches the first row of the refreshed city list.
                selectedCityIndex = 0;
                cityAdapter.updateData(areas.get(position).items);
                if (type == Type_Dock) {
                    // Type_Dock shows the first city's counties at once; a province with no cities
                    // throws here.
                    countyAdapter.updateData(areas.get(position).items.get(0).items);
                }
            }
        });
        //city
        cityRecyclerView = (RecyclerView) contentView.findViewById(R.id.cityRecyclerView);
        cityRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        cityAdapter = new AreaAdapter(context, areas.get(0).items);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCityIndex = position;
                if (type == Type_Customs) {
                    // Without a listener the selection is only recorded and the popup stays open.
                    if (null != onItemSelectListener) {
                        // The county argument is null for Type_Customs because that mode stops at
                        // city level.
                        onItemSelectListener.onItemSelect(
                                areas.get(selectedProvinceIndex),
                                areas.get(selectedProvinceIndex).items.get(selectedCityIndex),
                                null
                        );
                        hidePopupWindow();
                    }
                } else if (type == Type_Dock) {
                    // selectedCityIndex was already updated above, so a later county tap resolves
                    // against this city.
                    countyAdapter.updateData(areas.get(selectedProvinceIndex).items.get(position).items);
                }
            }
        });
        //县
        countyRecyclerView = (RecyclerView) contentView.findViewById(R.id.countyRecyclerView);
        countyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The county list is only switched to visible here, for Type_Dock; for other types it
        // keeps whatever visibility the layout declares.
        if (type == Type_Dock) {
            countyRecyclerView.setVisibility(View.VISIBLE);
        }
        // Seeded with the first province's first city's counties for every type, matching the
        // initial province and city lists.
        countyAdapter = new AreaAdapter(context, areas.get(0).items.get(0).items);
        countyRecyclerView.setAdapter(countyAdapter);
        countyAdapter.setOnItemClickListener(new AreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // County taps are ignored unless the type is Type_Dock.
                if(type == Type_Dock) {
                    if (null != onItemSelectListener) {
                        onItemSelectListener.onItemSelect(
                                areas.get(selectedProvinceIndex),
                                areas.get(selectedProvinceIndex).items.get(selectedCityIndex),
                                areas.get(selectedProvinceIndex).items.get(selectedCityIndex).items.get(position)
                        );
                        hidePopupWindow();
                    }
                }
            }
        });
    }

    /**
     * Places the popup at x 0 and just below the anchor's bottom edge on screen; for example, an
     * anchor whose top is at 300 with height 120 gives y 420.
     */
    public void showAtLocation(View anchorView) {
        int anchorLoc[] = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);// 获取点击View的坐标
        int anchorHeight = anchorView.getHeight();
        System.out.println("anchorLoc[0] = " + anchorLoc[0]);
        System.out.println("anchorLoc[1] = " + anchorLoc[1]);
        basePopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, anchorLoc[1] + anchorHeight);
    }

    /**
     * Passes the arguments straight to the underlying popup without changing them.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        basePopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        basePopupWindow.showAsDropDown(anchor);
    }

    private void hidePopupWindow() {
        basePopupWindow.dismiss();
    }


    /**
     * 计算popwindow要显示的位置
     *
     * @param anchorView 需要显示对应下拉框的View
     * @param contentView 下拉框布局的View
     * @return popWindowPos[0]是popwindow的x值, popWindowPos[1]是popwindow的y值
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // Chooses whether the popup opens above or below the anchor, and always right-aligns it to
        // the screen. For example, with a screen 1920 tall and 1080 wide, an anchor top of 1500
        // and height 100, and a popup 500 by 400, only 320 px are left below. The popup therefore
        // opens upward at y 1000, and x is 680.
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // 测量contentView
        contentView.measure(0, 0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    public static int getScreenHeight(Context context) {
        // The value is in pixels and is read from the display metrics of the given context's
        // resources.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Stays null until set; while it is null, no selection is reported and the popup is not
     * dismissed.
     */
    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        /**
         * county is null when the popup was built with Type_Customs.
         */
        void onItemSelect(Area provice, Area city, Area county);
    }
}
