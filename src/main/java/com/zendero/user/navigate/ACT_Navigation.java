package com.zendero.user.navigate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zendero.framework.library.common.ToastUtil;
import com.zendero.user.bean.BusinessEntity;

/**
 * Hands the restaurant passed as "from.restaurant.found" to a map app for navigation (a geo: link
 * with its coordinates and name, or its address), then closes. Without a map app a toast says so.
 */
public class ACT_Navigation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusinessEntity business = (BusinessEntity) getIntent().getSerializableExtra("from.restaurant.found");
        if (business != null) {
            // An empty string stands in for a missing name, so the label never reads "null".
            String name = TextUtils.isEmpty(business.getName()) ? "" : business.getName();
            String uri;
            if (!TextUtils.isEmpty(business.getLatitude()) && !TextUtils.isEmpty(business.getLongitude())) {
                // Example: latitude "31.2", longitude "121.4", name "A B" gives
                // "geo:31.2,121.4?q=31.2,121.4(A%20B)", a pin with a label.
                uri = "geo:" + business.getLatitude() + "," + business.getLongitude() + "?q="
                        + business.getLatitude() + "," + business.getLongitude() + "(" + Uri.encode(name) + ")";
            } else {
                // Without both coordinates, the map searches the address, or the name when the
                // address is empty.
                uri = "geo:0,0?q=" + Uri.encode(TextUtils.isEmpty(business.getAddress()) ? name : business.getAddress());
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            } catch (ActivityNotFoundException e) {
                ToastUtil.show(this, "未安装地图应用", false);
            }
        }
        // The activity closes on every path, including a missing restaurant or a failed start.
        finish();
    }
}
