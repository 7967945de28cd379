/* Stand-in for the chat module's route group (the module is not part of this program). */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import stub.chat.ChatActivity;

public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/chat/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chat", "chat", new java.util.HashMap<String, Integer>(){{put("toUserId", 4); put("toUserName", 8); put("toUserImId", 8); }}, -1, -2147483648));
  }
}
