/*
 * Holds the server endpoint addresses used by the app's HTTP calls as string constants, each built
 * by appending a path to one shared base. The class is abstract and has only static members, so
 * callers read the constants directly and never create an instance. Model classes such as the
 * login and registration models pass these values to OkHttpUtils as the request url and add their
 * parameters on top.
 */
package com.dravitor.exercisefitboss.http;

/**
 * 请求地址类
 */

public abstract class  UrlCollection {
    /**
     * Every other constant is HOST plus a literal path, so changing this one value moves all
     * endpoints together. Each is a static final String set from a constant expression, so the
     * Java compiler inlines the value into the classes that use it, and those classes must be
     * recompiled after any change here. Entries ending in "?" or "token=" expect the caller to
     * append its own query text. MEMBERINFO and GETMEMBERINFO resolve to the same path, as do
     * SCHUFWS and LESSYUYUE.
     */
    public final static String HOST = "http://fitness.example/erp-web/app/";
    /*登录*/
    public final static String LOGIN = HOST + "login.do";
    /*注册*/
    public final static String REGIST = HOST + "member/regist.do";
    /*获取图片 post*/
    public final static String POSTBITMAP = HOST + "uhi.do";
    /*获取图片 get*/
    public final static String GETBITMAP = HOST + "gi.do";
    /*更新会员信息*/
    public final static String ACCOUNTINFO = HOST + "ew/gmwi.do";
    /*检测账号是否存在*/
    public final static String CHECK = HOST + "check.do?";
    /*检测验证码*/
    public final static String CHECKCODE = HOST + "checkCode.do?";
    /*修改密码*/
    public final static String FORGETPASSWORD = HOST + "forgetPassword.do";
    /*检测手机号是否存在*/
    public final static String CHECKTEL = HOST + "checkTel.do";
    /*获取会员信息详情*/
    public final static String MEMBERINFO = HOST + "member/getMemberInfo.do";
    /*更新会员信息*/
    public final static String MEMBERREVISE = HOST + "member/mmi.do";
    /*会籍/ 权益列表*/
    public final static String MEMBERQUANYI = HOST + "member/mcms.do";
    /*获取会员约课列表*/
    public final static String GMCLASSES = HOST + "member/gmClasses.do";
    /*获取会员已约课程列表*/
    public final static String GMCLASSESA = HOST + "member/gmClassesa.do";
    /*获取会员可约课程通知*/
    public final static String LESSNOTICE = HOST + "sch/gnl.do";
    /*会员约课接口  */
    public final static String GMRCHS = HOST + "member/gmrchs.do";
    /*扫码约课，编辑约课 */
    public final static String SAOYISAO = HOST + "sl.do?";
    /* 私教详情(普通)*/
    public final static String GCELALL = HOST + "sch/gcel.do?cId=16";
    /* 所有私教详情*/
    public final static String GETALLCOACH = HOST + "coach/getAllCoach.do";
    /* 教练详情通过教练ID*/
    public final static String GETCOACHINFO = HOST + "coach/getCoachInfo.do";
    /* 在线约私教详情*/
    public final static String SELECTLESSCOACH = HOST + "comm/coachListByStar.do";
   /* 上课签到*/
    public final static String SAOCLASSIN = HOST + "sch/ucc.do?";
    /* 下课签到*/
    public final static String SAOCLASSOUT = HOST + "sch/acc.do?";
    /* 教练信息展示*/
    public final static String COACHINFO = HOST + "coach/getCoachInfo2.do";
    /* 会员管理*/
    public final static String GETALLMEMBER = HOST + "member/getAllMember.do";
    /* 会员详情*/
    public final static String GETMEMBERINFO = HOST + "member/getMemberInfo.do";
    /* 修改教练信息*/
    public final static String COACHREVISE = HOST + "coach/mci.do";
    /* 场馆信息*/
    public final static String GVL = HOST + "venue/gvl.do";
    /* 场馆公告信息*/
    public final static String GLANNO = HOST + "venue/glanno.do";
    /* 商品列表*/
    public final static String GOODSLIST = HOST + "comm/comml.do";
    /* 商品详情*/
    public final static String GOODSDETAIL = HOST + "comm/gci.do";
    /* 下单*/
    public final static String ORDER = HOST + "order/ior.do";
    /* 教练约课审批列表*/
    public final static String SCHOA = HOST + "sch/oa.do";
    /* 教练教练审批*/
    public final static String SCHSR = HOST + "sch/sr.do";
    /* 教练教练请假*/
    public final static String SCHIOAL = HOST + "sch/ioal.do";
    /* 教练教练约课审批*/
    public final static String SCHUFWS = HOST + "sch/ufws.do";
    /* 教练商品列表*/
    public final static String SCHGOI = HOST + "sch/goi.do";
    /* 教练我的到约课*/
    public final static String EAL = HOST + "el/eal.do?";
    /* 教练我的到约课编辑备注*/
    public final static String LESSYUYUE = HOST + "sch/ufws.do";
    /* 教练验证加密*/
    public final static String TOKEN = HOST + "sl.do?token=";
    /* 教练印章信息验证*/
    public final static String SCHETOC = HOST + "sch/etoc.do";

}
