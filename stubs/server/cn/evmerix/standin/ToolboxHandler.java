package cn.evmerix.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in toolbox look-ups (part of StandInServer): the customs code tables on the main base
 * (app/basic/searchX: keyword "value", paged by page/limit) and the microservice tables (rates,
 * laboratory standards and their PDF, classification decisions, chemicals, food standards; paged
 * by page/rows), each read from a small data file under stubs/server/data and searched by keyword.
 */
public class ToolboxHandler {

    private final StandInServer s;

    ToolboxHandler(StandInServer s) {
        this.s = s;
        basic("DutyMode", "duty_mode", "modeCode", "name");
        basic("CutMode", "cut_mode", "modeCode", "name", "describe");
        basic("TransactionAcurrancy", "currency", "abbreviation", "code", "name", "englishName", "oldCode", "inspectionCode");
        basic("PackagingSpecies", "packaging", "wrapCode", "wrapName", "decCode", "decName", "inspectionCode", "inspectionName", "unitPacWeight");
        basic("TransportMethods", "transport", "transCode", "name", "decCode", "inspectionCode", "inspectionName");
        basic("LTrade", "trade_mode", "modeCode", "name", "decCode", "decName", "inspectionCode", "inspectionName", "describe");
        basic("DestinationCountry", "country", "countryId", "code", "inspectionCode", "name", "englishName");
        basic("District", "district", "code", "name", "attribute");
        basic("DomesticCustoms", "domestic_customs", "code", "name", "eName");
        basic("PortOfdestionation", "port", "code", "name", "englishName", "decCode");
        basic("RegionNew", "region", "code", "name", "parentCode", "shortName", "mergerName");
        basic("Express", "express", "code", "name", "phone");
        s.route("microservice/rate", false, r -> StandInServer.list(s.table("rate")));
        s.route("microservice/PDFList", false, r -> StandInServer.list(s.table("lab_standard")));
        s.route("microservice/PDFQuery", false, r -> StandInServer.list(
                StandInServer.search(s.table("lab_standard"), r.s("query"), "standardLabel", "standardName")));
        s.route("microservice/PDFWatch/", false, r -> {
            String name = r.path.substring("microservice/PDFWatch/".length());
            for (JsonObject o : s.table("lab_standard")) {
                if (name.equals(StandInServer.str(o, "browseName"))) return new StandInServer.Raw(200, "application/pdf", s.file("standard.pdf"));
            }
            return new StandInServer.Raw(404, "text/plain", new byte[0]);
        });
        s.route("microservice/classification", false, r -> {
            String k = r.s("tariffNo");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : s.table("classification")) {
                if (StandInServer.str(o, "cd_codeTs").replace(".", "").startsWith(k.replace(".", ""))
                        || !k.isEmpty() && StandInServer.str(o, "cd_gname").contains(k)) list.add(o);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("rows", 10));
        });
        s.route("microservice/chemical", false, r -> StandInServer.page(
                StandInServer.search(s.table("chemical"), r.s("casCode"), "c_cas_code", "c_name", "c_name_e"),
                r.num("page", 1), r.num("rows", 10)));
        s.route("microservice/food", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : StandInServer.search(s.table("food"), r.s("standardName"), "name")) {
                if (StandInServer.str(o, "code").contains(r.s("standard"))
                        && (r.s("standardCategory").isEmpty() || r.s("standardCategory").equals(StandInServer.str(o, "type")))
                        && o.get("state").getAsInt() == r.num("state", 0)) list.add(o);
            }
            return StandInServer.page(list, r.num("page", 1), r.num("rows", 10));
        });
    }

    private void basic(String name, String table, String... fields) {
        s.route("app/basic/search" + name, false, r -> StandInServer.page(
                StandInServer.search(s.table(table), r.s("value"), fields), r.num("page", 1), r.num("limit", 10)));
    }
}
