/*
 * Holds the server's root address, the two status values a response body can carry, a page size,
 * and the relative endpoint names for the requests: login, reservoir lists and searches, rain and
 * water-level charts and hourly lists, pictures, cities, and station info and settings.
 */
package com.solvivex.reservoirmanage.http;

public class HttpAPI {

    /**
     * The root ends in a slash, so an endpoint name below can be appended to it directly to form a
     * full servlet path.
     */
    public static final String ROOT_URL = "http://203.0.113.10:9002/HGIO/servlet/";

    /**
     * HttpCallBack compares a response body's status with these two values; a status equal to
     * neither leads to no callback at all.
     */
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_ERROR = 0;

    /**
     * Page size constant; the shown code only declares it.
     */
    public static final int PAGE_COUNT = 20;

    // 用户登录
    public static final String USER_LOGIN = "login.do";


    // 获取水库列表
    public static final String GET_RESERVOIR_LIST = "getReservoirList.do";

    // 获取全部水库列表
    public static final String Query_TAB_RESERVOIR = "SearchRainFall.do";
    // 获取超限制水库列表
    public static final String Query_OVERLIMIT_RESERVOIR = "SearchLimitList.do";

    // 获取水库状态列表
    public static final String GET_STATUS_LIST = "getStatusList.do";

    //获取超限水库列表
    public static final String GET_OVER_LIMIT_LIST = "getOverLimitList.do";

    // 获取水库列表
    public static final String QUERY_RESERVOIR = "queryReservoir.do";


    // 获取水库信息
    public static final String GET_INFO = "getReservoirDesc.do";


    // 获取雨情图表
    public static final String GET_RAINFALL = "getReservoirRainfall.do";

    // 获取水位图表
    public static final String GET_WATER_LEVEL = "getReservoirWaterLevel.do";


    // 获取小时雨量
    public static final String GET_RAINFALL_LIST = "getRainfallList.do";

    // 获取小时水位
    public static final String GET_WATER_LEVEL_LIST = "getWaterLevelList.do";


    // 查看水库图片信息
    public static final String GET_PICTURE = "getReservoirPicture.do";


    // 获取市列表
    public static final String GET_CITY_LIST = "getCityList.do";


    // 查看水库基站信息
    public static final String QUERY_STATION_INFO = "queryStationInfo.do";


    // 查询基站设置
    public static final String QUERY_SET = "queryStationSet.do";

    // 修改基站设置
    public static final String MODIFY_SET = "modifyStationSet.do";

}
