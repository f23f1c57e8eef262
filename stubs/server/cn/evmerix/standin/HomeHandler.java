package cn.evmerix.standin;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in home page data (part of StandInServer): banner, guide pages and declaration fees from
 * data files, the invite/share information of the logged-in user, and the placeholder image
 * served for every picture address under img/. Invitees are the user's clients who have an
 * account.
 */
public class HomeHandler {

    private final StandInServer s;

    HomeHandler(StandInServer s) {
        this.s = s;
        s.route("app/home/banner", false, r -> StandInServer.list(absolute(s.table("banners"))));
        s.route("app/home/guide", false, r -> StandInServer.list(absolute(s.table("guide"))));
        s.route("app/home/feeds", false, r -> StandInServer.list(s.table("feeds")));
        s.route("app/home/shareInfo", true, r -> {
            BankHandler.Fund f = s.bank.fund(r.user);
            int invitees = 0;
            for (ClientsHandler.Client c : s.clients.clients) if (c.broker == r.user && s.users.find(c.phone) != null) invitees++;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("shareImgUrl", s.url() + "img/poster/" + r.user.code + ".png");
            d.put("sharUrl", s.url() + "invite?code=" + r.user.code);
            d.put("imgUrl", s.url() + "img/logo.png");
            d.put("title", "通关易，一关通天下");
            d.put("content", "报关上通关易，注册即可下单，邀请码 " + r.user.code);
            d.put("titleImgUrl", s.url() + "img/share_banner.png");
            d.put("income", String.format(Locale.US, "%.2f", f.balance));
            d.put("balance", String.format(Locale.US, "%.2f", f.frozenBalance));
            d.put("inviteesNum", String.valueOf(invitees));
            return StandInServer.ok(d);
        });
        s.route("img/", false, r -> new StandInServer.Raw(200, "image/png", s.file("img.png")));
    }

    /** Picture and link addresses in the data files are relative to the server. */
    private List<JsonObject> absolute(List<JsonObject> rows) {
        for (JsonObject o : rows) {
            for (String k : new String[]{"path", "url"}) {
                String v = StandInServer.str(o, k);
                if (!v.isEmpty() && !v.startsWith("http")) o.addProperty(k, s.url() + v);
            }
        }
        return rows;
    }
}
