/*
 * Builds the request parameters for the feed API: paging, content type, and device and network
 * details. setParmer fills them from an Android Context and helper classes. Call it before the
 * object is sent or printed, or most fields keep their defaults, with page at 0 and size at 10.
 */
package com.pelmevex.app73284.entity.baiduflow;

import android.content.Context;


import appinfo.DeviceIdUtil;
import appinfo.NetworkAddress;
import appinfo.NetworkCodes;

/**
 * @Description: 百度资讯接口 参数
 */
public class BaiduInfoFlowParameter {

    public int page ;
    public int size = 10 ;
    public  int device_system_type ;
    public  int device_type ;
    public  String device_version ;
    public  String idfa ;
    public  String idfa_md5 ;
    public  String imei ;
    public  String imei_md5 ;
    public  String android_id ;
    public  String ip_v4 ;
    public  int network_connection_type ;
    public  int networ_operator_type ;
    public  int content_type ;

    public String cid;
    /**
     * Leaves idfa, idfa_md5 and imei_md5 untouched, so they stay null unless assigned elsewhere.
     * Each call overwrites cid with "1" and replaces size with the argument, dropping the default
     * of 10.
     */
    public void setParmer(Context context ,int page, int content_type,int size){
        this.page = page ;
        this.size = size ;
        device_system_type = 1 ;
        device_type = 1 ;
        // The SDK level as a string; for example, API level 30 gives "30".
        device_version = "" + android.os.Build.VERSION.SDK_INT ;
        imei = DeviceIdUtil.imei(context) ;
        android_id = com.cyrofen.base.util.DeviceUtils.INSTANCE.getDeviceId() ;
        ip_v4 = NetworkAddress.ipv4(context) ;
        network_connection_type = NetworkCodes.connectionType(context) ;
        networ_operator_type = NetworkCodes.operatorType(context) ;
        this.content_type = content_type ;
        this.cid = "1";
    }

    /**
     * Leaves out size and cid, and prints networ_operator_type under the label
     * network_operator_type.
     */
    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
