/*
 * Adds the five activity routes of the "login_register" group to the caller's path-to-RouteMeta
 * map, keyed by each route's path, with the group name repeated in every RouteMeta. The method
 * only writes entries, so anything else already in the map stays unless one of these keys matches
 * it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dasc.module_login_register.activity.GuideVipActivity;
import com.dasc.module_login_register.activity.LoginActivity;
import com.dasc.module_login_register.activity.NoteLoginActivity;
import com.dasc.module_login_register.activity.SexActivity;
import com.dasc.module_login_register.activity.TextActivity;

import java.util.Map;

public class ARouter$$Group$$login_register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login_register/article", RouteMeta.build(RouteType.ACTIVITY, TextActivity.class, "/login_register/article", "login_register", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/login_register/guide_vip", RouteMeta.build(RouteType.ACTIVITY, GuideVipActivity.class, "/login_register/guide_vip", "login_register", null, -1, -2147483648));
    // The login route declares the same four extras, with the same type codes, as the "/app/main"
    // route in the app group.
    atlas.put("/login_register/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login_register/login", "login_register", new java.util.HashMap<String, Integer>(){{put("tailId", 4); put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    atlas.put("/login_register/note_login", RouteMeta.build(RouteType.ACTIVITY, NoteLoginActivity.class, "/login_register/note_login", "login_register", null, -1, -2147483648));
    // The sex route takes the most extras, seven, using only codes 8 and 3. The order of keys in
    // the literal does not matter, because HashMap keeps no insertion order.
    atlas.put("/login_register/sex", RouteMeta.build(RouteType.ACTIVITY, SexActivity.class, "/login_register/sex", "login_register", new java.util.HashMap<String, Integer>(){{put("qq", 8); put("code", 8); put("phone", 8); put("sex", 3); put("loginToken", 8); put("wechat", 8); put("source", 3); }}, -1, -2147483648));
  }
}
