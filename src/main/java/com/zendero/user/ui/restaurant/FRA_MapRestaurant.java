/*
 * Shows restaurants as markers on an AMap map, lets the user search and pan, and opens a tapped
 * restaurant's details panel. After the view is set up, initMap builds one request from the stored
 * position and search text and gives it to the presenter, which answers through showRestaurants.
 * showRestaurants swaps the markers and pairs each marker with its shop by index, so a marker tap
 * can fill the info panel from the marker's attached object. Touch, camera and button events keep
 * cameraTarget current; searchNearby then reuses the same request object with that centre and the
 * search box text. Keywords come back from the search screen through onActivityResult under
 * request code 20002.
 */
package com.zendero.user.ui.restaurant;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.ActivityPayload;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.log.Logger;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.ToastUtil;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.user.MyApplication;
import com.zendero.user.R;
import com.zendero.user.bean.MapShopReqEntity;
import com.zendero.user.bean.RestaurantListEntity;
import com.zendero.user.db.entity.Position;
import com.zendero.user.presenter.impl.RestaurantListPresenter4;
import com.zendero.user.callback2.ValueCallback2;
import com.zendero.user.view.RestaurantsCallback;
import com.zendero.user.ui.dishes.cart.util.PriceCalculator;
import com.zendero.user.ui.search.ACT_RestaurantSearch;
import com.zendero.user.util.DbQueryUtil;
import com.zendero.user.util.ActivityNavigator;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FRA_MapRestaurant extends BaseFragment implements AMap.OnCameraChangeListener,
		AMap.OnMapLoadedListener, AMap.OnMapTouchListener, AMap.OnMarkerClickListener,RestaurantsCallback {
	@Bind(R.id.map)
	TextureMapView textureMapView;
	private AMap aMap;

	@Bind(R.id.iv_clear_text)
	ImageView ivClear;
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.tv_search_nearby)
	TextView tvSearchNearBy;


	/**
	 * Rebuilt on every result; position i holds the options for shop i of the same result.
	 */
	private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();

	/**
	 * Created in initMap and then changed in place by each search, so fields a later search does
	 * not set keep their earlier values.
	 */
	private MapShopReqEntity mapShopRequest;
	private ValueCallback2<MapShopReqEntity> mapShopPresenter;
	/**
	 * selectedMarker is the one to restore to the normal icon on the next tap; clickedMarker is
	 * the one just given the highlighted icon.
	 */
	private Marker clickedMarker;
	private Marker selectedMarker;
	private LatLng touchDownLatLng;
	/**
	 * Centre used for nearby searches; null until the first camera change, touch or locate tap, in
	 * which case searchNearby falls back to userLatLng.
	 */
	private LatLng cameraTarget = null;
	@Bind(R.id.iv_locate)
	ImageView ivLocate;
	private Position userPosition;
	private LatLng userLatLng;
	private String searchKeyword;
	@Bind(R.id.ll_search)
	View llSearch;

	/**
	 * Location accuracy circle colours: an opaque-leaning blue border with alpha 180 of 255 and a
	 * nearly transparent fill with alpha 10.
	 */
	private static final int strokeColor = Color.argb(180, 3, 145, 255);
	private static final int radiusFillColor = Color.argb(10, 0, 0, 180);


	@Bind(R.id.ll_info)
	LinearLayout llShopInfo;
	@Bind(R.id.iv_logo)
	ImageView ivLogo;
	@Bind(R.id.tv_name)
	TextView tvName;
	@Bind(R.id.iv_order_dishes)
	ImageView ivOrderDishes;
	@Bind(R.id.tv_des)
	TextView tvDes;
	@Bind(R.id.tv_price)
	TextView tvPrise;
	@Bind(R.id.tv_address)
	TextView tvAddress;

	/**
	 * markers and shops form parallel lists: addMarkersToMap gives markers.get(i) the object
	 * shops.get(i).
	 */
	private List<Marker> markers = new ArrayList<>();
	private List<RestaurantListEntity> shops = new ArrayList<>();
	/**
	 * Id of the shop shown in the info panel, passed on when the panel is tapped.
	 */
	private String shopId = "";

	private boolean userMoved=false;
	/**
	 * When true, the next batch of markers is added with the camera moved to them; it starts true
	 * so the first result is framed.
	 */
	private boolean fitMarkersPending=true;

	@Override
	protected void onEventReceived(ActivityPayload payload) {

	}

	@Override
	protected void onFirstUserVisible() {

	}

	@Override
	protected void onUserVisible() {
		MyApplication.getInstance().setTopActivity(getActivity());
	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fra_map_restaurant;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	/**
	 * Creation must go through here, because initViewsAndEvents reads the "DataBooleanBean" flag
	 * from the arguments.
	 */
	public static FRA_MapRestaurant newInstance(boolean isFromSearch) {
		Bundle args = new Bundle();
		args.putBoolean("DataBooleanBean", isFromSearch);
		FRA_MapRestaurant fragment = new FRA_MapRestaurant();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initViewsAndEvents() {
		Logger.e(this.getClass().getSimpleName() + "initViewsAndEvents");
		// Opened from search, the search bar sits below the status bar: with a status bar 72 px
		// high the top margin becomes 72 + 30 = 102 px, otherwise 30 px.
		boolean isFromSearch = getArguments().getBoolean("DataBooleanBean");
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (isFromSearch) {
			layoutparams.setMargins(0, DisplayUtil.getStatusBarHeight(context) + 30, 0, 0);
		} else {
			layoutparams.setMargins(0, 30, 0, 0);
		}
		llSearch.setLayoutParams(layoutparams);
		mapShopPresenter=new RestaurantListPresenter4(context,this);
		userPosition = DbQueryUtil.findAppPosition();
		// Without a stored position userLatLng stays null until onLocateCity supplies one.
		if(userPosition!=null)
		userLatLng=new LatLng(PriceCalculator.parseDouble(userPosition.getLat()),PriceCalculator.parseDouble(userPosition.getLng()));
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		Logger.e(this.getClass().getSimpleName() + "onActivityCreated");
		super.onActivityCreated(savedInstanceState);
		// textureMapView.onCreate must run before getMap in initMap, which is why initMap is
		// called only after it.
		textureMapView = (TextureMapView) getView().findViewById(R.id.map);
		//在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
		if (textureMapView != null) {
			textureMapView.onCreate(savedInstanceState);
			initMap();
		}
	}

	@Override
	public void onMapLoaded() {
		Logger.e("onMapLoaded");
	}

	/**
	 * 初始化AMap对象
	 */
	private void initMap() {
		// The null check keeps listener and UI setup to the first call, while the request below is
		// rebuilt on each call.
		if (aMap == null) {
			aMap = textureMapView.getMap();
			Logger.e(this.getClass().getSimpleName() + "init");
			aMap.setOnMarkerClickListener(this);
			aMap.setOnMapLoadedListener(this);
			aMap.setOnCameraChangeListener(this);
			aMap.setOnMapTouchListener(this);
			aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
			aMap.getUiSettings().setRotateGesturesEnabled(false);//设置地图旋转
			aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图默认的缩放按钮是否显示
			aMap.setMyLocationEnabled(true);
			setupMyLocationStyle();
		}
		mapShopRequest=new MapShopReqEntity();
		// With no stored position the first request carries no city or coordinates, only the
		// search text.
		if(userPosition!=null){
		mapShopRequest.city_id=userPosition.getCityId();
		mapShopRequest.lat=userPosition.getLat();
		mapShopRequest.lng=userPosition.getLng();
		}
		mapShopRequest.shop_name=etSearch.getText().toString();
		mapShopPresenter.onValue(mapShopRequest);
	}

	private void setupMyLocationStyle() {
		//初始化定位蓝点样式类
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
		// The location marker uses the app's own gps_point icon with the accuracy circle styled by
		// the colour fields.
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
		//设置圆形的边框颜色
		myLocationStyle.strokeColor(strokeColor);
		//设置圆形的边框粗细
		myLocationStyle.strokeWidth(5);
		//设置圆形的填充颜色
		myLocationStyle.radiusFillColor(radiusFillColor);
		// 将自定义的 myLocationStyle 对象添加到地图上
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setMyLocationEnabled(true);
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onResume() {
		super.onResume();
		//在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
		textureMapView.onResume();
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (textureMapView != null)
			textureMapView.onPause();
		//在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		textureMapView.onSaveInstanceState(outState);
		//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
	}

	/**
	 * 方法必须重写
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (textureMapView != null)
			//在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
			textureMapView.onDestroy();
	}

	/**
	 * Only markers this fragment placed are handled; returning true consumes the tap, and any
	 * other marker returns false so the map's default handling runs.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		boolean result = false;
		Logger.e("onMarkerClick");
		userMoved=false;
		if (markers != null) {
			for (int i = 0; i < markers.size(); i++) {
				if (marker.equals(markers.get(i))) {
					if (aMap != null) {
						// The previous highlight is restored before the new one, so at most one
						// marker shows the selected icon; tapping the same marker again resets and
						// then re-highlights it.
						if (selectedMarker == null) {
							selectedMarker = marker;
						} else {
							resetSelectedMarker();
							selectedMarker = marker;
						}
						clickedMarker = marker;
						clickedMarker.setIcon(BitmapDescriptorFactory
								.fromBitmap(BitmapFactory.decodeResource(getResources(),
										R.drawable.ic_map_restaurant_selected)));
						// The shop was attached to the marker in addMarkersToMap.
						RestaurantListEntity shop = (RestaurantListEntity) clickedMarker.getObject();
						showShopInfo(shop);
					}
					return true;
				}
			}
		}
		return result;
	}

	private void showShopInfo(RestaurantListEntity shop) {
		// A null shop leaves the panel in whatever state it had.
		if (shop != null) {
			llShopInfo.setVisibility(View.VISIBLE);
			shopId = shop.getId();
			if (!TextUtils.isEmpty(shop.getLogo())) {
				Glide.with(this).load(shop.getLogo()).placeholder(R.drawable.ic_home_restaurant_logo).into(ivLogo);
			} else {
				// Clearing first stops an earlier Glide load from later replacing the default
				// logo.
				Glide.clear(ivLogo);
				ivLogo.setImageResource(R.drawable.ic_home_restaurant_logo);
			}
			if (!TextUtils.isEmpty(shop.getName())) {
				tvName.setText(shop.getName());
			} else {
				tvName.setText("");
			}
			ivOrderDishes.setVisibility(shop.getOrder_dishes()==0?View.GONE:View.VISIBLE);
			// Description reads style name, " | ", then "have" or "have not" joined with the rooms
			// label; room_status 1 takes the "have not" branch, any other value the "have" branch.
			StringBuffer desBuffer=new StringBuffer();
			if (!TextUtils.isEmpty(shop.getDish_style_name())){
				desBuffer.append(shop.getDish_style_name());
				desBuffer.append(" | ");
			}
			if(shop.getRoom_status()==1) {
				desBuffer.append(getResources().getString(R.string.have_not) +
						getResources().getString(R.string.bussiness_rooms_without_colon));
			}
			else {
				desBuffer.append(getResources().getString(R.string.have) +
						getResources().getString(R.string.bussiness_rooms_without_colon));
			}
			tvDes.setText(desBuffer.toString());
			// Address is the area name, two spaces, then the distance, with either part dropped
			// when empty.
			StringBuffer addressBuffer=new StringBuffer();
			if(!TextUtils.isEmpty(shop.getArea_name())) {
				addressBuffer.append(shop.getArea_name());
				addressBuffer.append("  ");
			}
			if(!TextUtils.isEmpty(shop.getDistance())){
				addressBuffer.append(shop.getDistance());
			}
			tvAddress.setText(addressBuffer.toString());
			if (!TextUtils.isEmpty(shop.getAverage_spend())) {
				// Price text is the currency symbol, the average spend, then the per-person label.
				tvPrise.setText(getResources().getString(R.string.RMB_symbol)+shop.getAverage_spend()+getResources().getString(R.string.evaluation_average_person));
			} else {
				tvPrise.setText("");
			}

		}
	}
	/**
	 * Runs for every touch on the map, so any drag marks the view as moved by the user.
	 */
	@Override
	public void onTouch(MotionEvent event) {
		userMoved=true;
		LatLng center = aMap.getCameraPosition().target;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchDownLatLng = aMap.getCameraPosition().target;
				Logger.e("onTouchMotionEvent.ACTION_DOWN" + center.toString());
				break;
			case MotionEvent.ACTION_UP:
				Logger.e("onTouchMotionEvent.ACTION_UP" + center.toString());
				// On release the current centre becomes the search centre; if zoomed in enough and
				// no restaurant is on screen, the search box is cleared and a new search runs
				// there.
				cameraTarget = center;
				if(userMoved && areMarkersVisible()){
					applySearchText("");
				}
				break;
			case MotionEvent.ACTION_MOVE:
				Logger.e("onTouchMotionEvent.ACTION_MOVE");
			break;

		}
	}

	// True when zoomed in far enough and no restaurant marker is on screen (at most the own location marker).
	private boolean areMarkersVisible() {
		if(!isZoomedEnough()) {
			return false;
		}
		// A single on-screen marker counts as the own-location marker when its latitude matches
		// the current location fix.
		Location userLocation = aMap.getMyLocation();
		List<Marker> visibleMarkers = aMap.getMapScreenMarkers() ;
		if(ListUtils.isEmpty(visibleMarkers)|| (visibleMarkers.size()==1 && userLocation!=null && visibleMarkers.get(0).getPosition().latitude==userLocation.getLatitude())){
			Logger.e("visibleMarkers");
			return true;
		}
		return false;
	}

	private boolean isZoomedEnough() {
		CameraPosition cameraPosition = aMap.getCameraPosition();
		float zoom = cameraPosition.zoom;
		Logger.e("zoom" + zoom);

		// Threshold is zoom level 12: at 11.5 this returns false and shows a toast, at 12.0 it
		// returns true.
		if (zoom < 12.0f) {
			ToastUtil.show(context, "", false);
			return false;
		}
		return true;
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// Recording the finished centre lets the nearby button search wherever the user panned or
		// zoomed.
		cameraTarget = cameraPosition.target;
		isZoomedEnough();
	}

	@OnClick({R.id.iv_clear_text, R.id.tv_search_nearby, R.id.et_search, R.id.iv_locate, R.id.im_enlarge, R.id.im_shrink, R.id.layout_search, R.id.ll_info})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_clear_text:
				// Setting the flag makes the results of the cleared search reframe the camera on
				// their markers.
				fitMarkersPending=true;
				applySearchText("");
				break;
			case R.id.et_search:
			case R.id.layout_search:
				openSearch(getActivity(), true, etSearch.getText().toString());
				break;
			case R.id.tv_search_nearby:
				userMoved=false;
				searchNearby();
				break;
			case R.id.iv_locate:
				userMoved=false;
				moveToUserLocation();
				// The centre is set directly because the camera move may not have reported its
				// finish before searchNearby reads cameraTarget.
				cameraTarget=userLatLng;
				searchNearby();
				break;
			case R.id.im_enlarge:
				aMap.moveCamera(CameraUpdateFactory.zoomIn());
				break;
			case R.id.im_shrink:
				aMap.moveCamera(CameraUpdateFactory.zoomOut());
				break;
			case R.id.ll_info:
				ActivityNavigator.openRestaurant(context, shopId, (boolean[]) null);
				break;


		}
	}

	/**
	 * Only the Activity's context is used to build the intent; the result returns to this
	 * fragment's onActivityResult under 20002.
	 */
	public void openSearch(Activity activity, boolean isFromSearchFragment, String previousSearch) {
		Intent intent=new Intent(activity,ACT_RestaurantSearch.class);
		intent.putExtra("DataBooleanBean", isFromSearchFragment);
		intent.putExtra("DataBean", previousSearch);
		startActivityForResult(intent,20002);
	}

	/**
	 * Needs initMap to have run, since mapShopRequest is created there.
	 */
	private void searchNearby() {
		if(userPosition!=null)
		mapShopRequest.city_id=userPosition.getCityId();
		if(cameraTarget==null) cameraTarget=userLatLng;
		// With both cameraTarget and userLatLng null, the request keeps its previous coordinates.
		if(cameraTarget!=null){
			mapShopRequest.lat=StringUtils.doubleToString(cameraTarget.latitude);
			mapShopRequest.lng=StringUtils.doubleToString(cameraTarget.longitude);
		}
		mapShopRequest.shop_name=etSearch.getText().toString();
		// The nearby button stays hidden until showRestaurants shows it again with the response.
		tvSearchNearBy.setVisibility(View.GONE);
		mapShopPresenter.onValue(mapShopRequest);
	}
	@Override
	public void showError(ApiError error) {

	}

	/**
	 * Every response, empty or not, removes the old markers, hides the info panel and brings the
	 * nearby button back.
	 */
	@Override
	public void showRestaurants(List<RestaurantListEntity> result) {
		tvSearchNearBy.setVisibility(View.VISIBLE);
		llShopInfo.setVisibility(View.GONE);
		shops=result;
		if(markers!=null) {
			for (Marker marker : markers) {
				marker.remove();
			}
		}
		markerOptionsList=new ArrayList<>();
		// Options are built in result order so each marker can later be matched to its shop by
		// index.
		if(result!=null &&result.size()!=0) {
			for (RestaurantListEntity shop :result) {
				MarkerOptions markerOption = new MarkerOptions();
				markerOption.position(new LatLng(PriceCalculator.parseDouble(shop.getLatitude()), PriceCalculator.parseDouble(shop.getLongitude())));
				markerOption.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_map_restaurant));
				markerOptionsList.add(markerOption);

			}if (aMap!=null) {
				addMarkersToMap();
			}
		}else {
			if(aMap!=null) {
			}
			ToastUtil.show(context,getString(R.string.no_restaurant_nearby),false);
		}
	}

	private void addMarkersToMap(){
		if(fitMarkersPending){
			// The true flag asks the map to move to the added markers; the flag is then cleared so
			// later reloads keep the user's camera.
			markers = aMap.addMarkers(markerOptionsList, true);
			LatLng center = aMap.getCameraPosition().target;
			fitMarkersPending=false;
		}else {
			markers = aMap.addMarkers(markerOptionsList, false);
		}
		// Relies on addMarkers returning one marker per option in the same order as shops.
		for (int i = 0; i < shops.size(); i++) {
			Marker marker = markers.get(i);
			marker.setObject(shops.get(i));
		}
	}

	/**
	 * Needs selectedMarker to be non-null; callers check this first.
	 */
	private void resetSelectedMarker() {
		selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
				.decodeResource(getResources(), R.drawable.ic_map_restaurant)));
		selectedMarker = null;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the search screen started in openSearch is handled; the
		// keyword reframes the camera on its results.
		if (resultCode == Activity.RESULT_OK && requestCode == 20002) {
			searchKeyword = data.getStringExtra("result");
			fitMarkersPending=true;
			applySearchText(searchKeyword);
		}
	}


	/**
	 * Shows the clear button only when there is text, then searches with that text.
	 */
	private void applySearchText(String content) {
		etSearch.setText(content);
		if(!TextUtils.isEmpty(content)){
			ivClear.setVisibility(View.VISIBLE);
		}else {
			ivClear.setVisibility(View.GONE);
		}
		searchNearby();
	}

	/**
	 * Delivered on the main thread by the event bus that isBindEventBusHere enables; the new fix
	 * is used by the locate button and as the search fallback.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onLocateCity(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

		}
	}
	private void moveToUserLocation(){
		if(aMap!=null){
			aMap.moveCamera(CameraUpdateFactory.changeLatLng(userLatLng));
		}

	}

	/**
	 * AMapUtils.calculateLineDistance gives the straight-line distance in metres between the two
	 * points.
	 */
	public double calculateDistance(LatLng start,LatLng end){
		double distance=AMapUtils.calculateLineDistance(start,end);
		Logger.e("getDistance"+distance);
		return distance;
	}
}
