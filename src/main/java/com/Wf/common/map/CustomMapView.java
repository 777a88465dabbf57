/*
 * Wraps a Baidu TextureMapView in a LinearLayout to show one address as a marker, with a tappable
 * info window that opens driving directions. Callers set the address, city, parent context and
 * optional scroll view, then call initMapView. When the map finishes loading, the address is
 * geocoded within the city, a marker is placed and the camera animates to zoom 20. The first
 * camera change to finish after that opens the info window once, tracked by isShowInfoWindow. The
 * host must forward onResume, onPause and onDestroy.
 */
package com.Wf.common.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.util.AppUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.net.URISyntaxException;

import org.apache.commons.lang3.StringUtils;

public class CustomMapView extends LinearLayout implements BDLocationListener,BaiduMap.OnMapLoadedCallback,OnGetGeoCoderResultListener,BaiduMap.OnMapStatusChangeListener {
    private static String TAG = "CustomMapView";
    private LocationClient mLocationClient = null;
    private TextureMapView textureMapView;
    private BaiduMap mBaiduMap;

    private Marker marker;
    /**
     * Set from the geocode result; used as the info window anchor and as the navigation
     * destination.
     */
    private LatLng fromLocation;

    private String fromAddress ;

    private UiSettings mUiSettings;

    /**
     * 地址搜索
     */
    private GeoCoder mSearch;
    private Context parentContext;

    /**
     * Guards getInfoWindow so later map movements do not open another window; nothing here sets it
     * back to false.
     */
    boolean isShowInfoWindow = false;
    private ScrollView scrollView;

    /**
     * Limits the geocode search; setCity only takes effect if it is called before the map finishes
     * loading.
     */
    private String city = "中国";

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The map view is created in code and fills this layout.
        textureMapView = new TextureMapView(context);
        addView(textureMapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Call setScrollView first if needed, because initMapEvent checks scrollView only once, here.
     */
    public void initMapView(){
        mBaiduMap = textureMapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();
        // Controls are hidden, and below, zoom and rotate gestures and the compass are turned off;
        // panning is not disabled here.
        textureMapView.showZoomControls(false);
        textureMapView.showScaleControl(false);

        //设置地图手势不可改变大小
        mUiSettings.setZoomGesturesEnabled(false);
        //设置旋转手势不可旋转
        mUiSettings.setRotateGesturesEnabled(false);
        //屏蔽指南针
        mUiSettings.setCompassEnabled(false);
        initMapEvent();
    }

    /**
     * 监听地图事件
     */
    private void initMapEvent(){
        mBaiduMap.setOnMapLoadedCallback(this);
        if(scrollView != null){
            // Touches on the map's first child ask the enclosing ScrollView not to intercept them
            // until ACTION_UP, so drags move the map instead of scrolling the page.
            textureMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(event.getAction()==MotionEvent.ACTION_UP){
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    }else{
                        scrollView.requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning false lets the map still receive the event.
                    return false;
                }
            });
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        String address = location.getAddrStr();
    }

    @Override
    public void onMapLoaded() {
        //获取起点经纬度
        if (!StringUtils.isNotBlank(fromAddress)) {
            // Without an address nothing is geocoded, so no marker, camera move or info window
            // follows.
            return;
        }

        // Results arrive later, through onGetGeoCodeResult.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSearch.geocode(new GeoCodeOption().city(city).address(fromAddress));

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A null result is ignored without a message; a result with no location shows its error as
        // a toast.
        if (result == null || result.getLocation() == null){
            if (result != null) {
                ToastUtil.showShortToast(result.error.toString());
            }
            return;
        };

        fromLocation = result.getLocation();

        //放大marker使之位于屏幕中央
        LatLng latLng = result.getLocation();
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap);
        marker = (Marker)mBaiduMap.addOverlay(option);

        // Centres the camera on the found point at zoom 20.
        MapStatus mMapStatus = new MapStatus.Builder().target(latLng).zoom(20).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);

        // Registered only after a successful geocode, so fromLocation is already set when
        // onMapStatusChangeFinish first runs, typically when the animation above ends.
        mBaiduMap.setOnMapStatusChangeListener(this);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Only the first finished camera change opens the window.
        if(!isShowInfoWindow){
            getInfoWindow(fromLocation);
        }
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }


    public void setParentContext(Context parentContext) {
        this.parentContext = parentContext;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 地图覆盖物 显示popupwindow
     */
    private void getInfoWindow(LatLng latLng) {
        isShowInfoWindow = true;
        // Needs parentContext set beforehand. The title is cut by abbreviate to 12 characters: a
        // 20-character address becomes its first 9 characters plus "...".
        View view = LayoutInflater.from(parentContext).inflate(R.layout.layout_map_popup, null);

        ((TextView)view.findViewById(R.id.tv_title)).setText(StringUtils.abbreviate(fromAddress, 12));

        // The whole popup view acts as the click target.
        view.setOnClickListener(
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用百度APP方式
                    if(AppUtils.isAvilible(parentContext, "com.baidu.BaiduMap")){
                        try {
                            // Builds a driving route from the user's current position to latLng,
                            // labelled with fromAddress. A URISyntaxException is logged and a toast
                            // is shown.
                            Intent i1 = Intent.parseUri("intent://map/direction?origin=我的位置"
                                + String.format("&destination=latlng:%s,%s|name:%s", latLng.latitude, latLng.longitude, fromAddress)
                                + String.format("&mode=%s", "driving")
                                + "&src=com.example.app#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
                            // Started from parentContext, as is the store page in the branch
                            // below.
                            parentContext.startActivity(i1);
                        } catch (URISyntaxException e) {
                            LogUtil.i(TAG, "parseUri failed: " + e.getMessage());
                            ToastUtil.showShortToast("无法打开百度地图导航");
                        }
                    }else{
                        // Without the app, a confirm dialog offers to open its store page; cancel
                        // does nothing.
                        DialogUtils.showNoticeDailog(parentContext, getContext().getString(R.string.exam_note),
                            "未安装百度地图,是否去安装", new ConfirmDialogBtnClickListener() {
                            @Override
                            public void onCancelBtnClick() {

                            }

                            @Override
                            public void onOKBtnClick() {
                                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");

                                Intent it = new Intent(Intent.ACTION_VIEW, uri);

                                parentContext.startActivity(it);
                            }
                        });
                    }
                }
            }
        );
        // Vertical offset of the window above its anchor: half the camera's target screen y, minus
        // 40, then negated. For example, targetScreen.y = 800 gives y = 360 and an offset of -360.
        int y = mBaiduMap.getMapStatus().targetScreen.y/2 - 40;
        LogUtil.i(TAG, "y:"+y + " Math.abs(y):"+Math.abs(y));
        InfoWindow infoWindow = new InfoWindow(view, latLng, 0-y);
        mBaiduMap.showInfoWindow(infoWindow);

        // Takes the current target screen point, moves it 70 pixels down and animates to it,
        // keeping zoom 20.
        Point screenter = mBaiduMap.getMapStatus().targetScreen;
        screenter.y += 70;
        MapStatus mMapStatus = new MapStatus.Builder().targetScreen(screenter).zoom(20).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.animateMapStatus(mMapStatusUpdate);
    }

    /**
     * 释放资源
     */
    public void onDestroy(){
        // The null checks let this run even if no geocode was ever started.
        if (mSearch != null){
            mSearch.destroy();
        }
        if(textureMapView!=null){
            textureMapView.onDestroy();
        }
        if (mLocationClient != null){
            mLocationClient.stop();
        }
    }

    /**
     * The TextureMapView needs the host's lifecycle calls, so the host forwards them here.
     */
    public void onResume(){
        if(textureMapView!=null){
            textureMapView.onResume();
        }
    }

    public void onPause(){
        if(textureMapView!=null){
            textureMapView.onPause();
        }
    }

}
