/*
 * Registers five activity routes of the "app" group into a path-to-RouteMeta map that the caller
 * supplies. loadInto only adds entries and never reads or clears the map, so calling it again just
 * replaces the same five keys with new RouteMeta objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.example.wx100_119.activity.CircleDetailActivity;
import com.example.wx100_119.activity.DownloadActivity;
import com.example.wx100_119.activity.EditUserInfoActivity;
import com.example.wx100_119.activity.HomeActivity;
import com.example.wx100_119.activity.OtherUserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map pairs an extra's name with an integer type code. The double-brace
    // initializer creates a new anonymous HashMap subclass on every call.
    atlas.put("/app/circle_detail", RouteMeta.build(RouteType.ACTIVITY, CircleDetailActivity.class, "/app/circle_detail", "app", new java.util.HashMap<String, Integer>(){{put("circle_id", 4); }}, -1, -2147483648));
    atlas.put("/app/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download", "app", new java.util.HashMap<String, Integer>(){{put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/main", "app", new java.util.HashMap<String, Integer>(){{put("tailId", 4); put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    atlas.put("/app/otherPersonInfo", RouteMeta.build(RouteType.ACTIVITY, OtherUserInfoActivity.class, "/app/otherpersoninfo", "app", new java.util.HashMap<String, Integer>(){{put("userVo", 9); }}, -1, -2147483648));
    // A null parameter map marks a route with no declared extras. The last two arguments, -1 and
    // Integer.MIN_VALUE, are identical for all five routes.
    atlas.put("/app/userinfo", RouteMeta.build(RouteType.ACTIVITY, EditUserInfoActivity.class, "/app/userinfo", "app", null, -1, -2147483648));
  }
}
