/*
 * Collects the addresses the app calls: a base address read from the system property
 * medical.server, endpoint strings built by appending a fixed path to it, an OCR address, two
 * builders for WX_API requests and a few fixed external addresses. Every static string is computed
 * once, in declaration order, when the class is initialized. The medical.server, medical.ocr and
 * medical.wechat.api properties must therefore be set before the class is first touched, and
 * reassigning HTTP later leaves the endpoints already built unchanged. A separate instance-side
 * chain picks an address from a stored flag and derives API from it, and that chain runs again on
 * each new ServerUrl.
 */
package com.nordevex.medical.network;

import com.nordevex.medical.utils.SPUtils;

/**
 * Static fields can be used without an instance; defaultIp, useIp, s, ip, agentIp and API exist
 * only after new ServerUrl(), and each construction repeats the SPUtils read.
 */
public class ServerUrl {

    /*
     * s（SPUtils中的"isS"）为true时使用useIp，否则使用defaultIp。
     */
    public static String HTTP = System.getProperty("medical.server", "http://medical-server.example:8090");

    /* Text recognition (template OCR) of report photos; the system property medical.ocr sets another address. */
    public static String OCR = System.getProperty("medical.ocr", "https://api-cn.faceplusplus.com/cardpp/v1/templateocr");


    /**
     * Used for ip when the isS flag is false; only the instance fields read it, and the static
     * endpoints built from HTTP never do.
     */
    public String defaultIp = "http://192.168.100.190:8080";

    /**
     * Used for ip when the isS flag is true. It holds the same string as defaultIp, so the flag
     * makes no difference to ip until one of the two is changed.
     */
    public String useIp = "http://192.168.100.190:8080";

    /**
     * Read through SPUtils under the key "isS" with false passed as the fallback, once per
     * construction; an object built before the stored value changes keeps its earlier choice.
     */
    public boolean s = SPUtils.getBoolean("isS", false);
    /**
     * Instance fields initialize top to bottom, so s, useIp and defaultIp are already set here;
     * moving this line above any of them would be an illegal forward reference and would not
     * compile.
     */
    public String ip = s ? useIp : defaultIp;
    /**
     * A copy of ip taken at construction; a later assignment to ip does not reach agentIp or API.
     */
    public String agentIp = ip;



    //附件文件下载
    public static String downloadFile="http://p.gdown.baidu.com/67327e8c8685bca04ccdd877dea57de6d44a01c4b3dedcf2a3e14a80da15b6c5633bfee4dafdbfc9a23b0541b9c595fabff514f4f95de457c2d85bcf9c73b5f4fdce21e0a06cd1829cfe52a561251e8dd2cda14c3089995a37860ab1619402fe3e143b38212ed7ae6f73caf02cf2b7eb494c21cce868c5abbf05fce5593b27fcdeecc405ba08a97ec964642314f444ff96c586125818c11dd0ef497961b1c8fd24aa654001e8ce1b7da5d826ad0aa21f3651f5e0abd6be3f1538926fee90cd002550638cf98ad3fe3b05ecc7f9fa138fce273455fa5877c35a225c555a91eaa5ce69af76bc1f38d31220c93f73ecd73854cae34f9a1fc070bae0bcdcea929b9e2dc5a65113bc2c41";
    /**
     * 获取HTML
     */
    public static String getHtml = "http://www.391k.com/api/xapi.ashx/info.json";
    /**
     * An instance field, unlike the statics around it, so it needs a ServerUrl object. It ends
     * with a slash, so callers append a bare segment: agentIp followed by
     * "/btlcommon/UserCompMapping/" and then "x" ends in UserCompMapping/x.
     */
    public String API = agentIp + "/btlcommon/UserCompMapping/";
    /**
     * 获取图片地址
     */
    public static String getImage = "http://images.csdn.net/20150817/1.jpg";
    /**
     * 发送POST
     */
    public static String getPost = "http://192.168.0.111:8012/app/photo/addAlbum";

    /**
     * 上传文件
     */
    public static String uploadFile= "http://203.0.113.10:3000/upload/";



    /**
     * The value is fixed during class initialization as HTTP followed by /app/wechat/getSign.
     * Reassigning HTTP afterwards leaves it unchanged, as it does every HTTP-based field below.
     */
    public static String getSign = HTTP + "/app/wechat/getSign";

    /** 微信开放平台接口（设置 medical.wechat.api 可改） */
    public static String WX_API = System.getProperty("medical.wechat.api", "https://api.weixin.qq.com");

    /**
     * Builds the OAuth access-token request for an authorization code. WX_API is read on each
     * call, so a later change to WX_API takes effect here, unlike in the precomputed fields. The
     * code is appended without URL encoding, so a null code yields the literal text code=null and
     * an empty one leaves code= blank.
     */
    public static String getWXToken(String code) {
        return WX_API + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
    }


    /**
     * Joins token and openid into the query exactly as given, with no encoding. Like getWXToken,
     * it reads WX_API on every call, and a null argument becomes the text null in the URL.
     */
    public static String getWXUserInfo(String token, String openid) {
        return WX_API + "/sns/userinfo?access_token=" + token + "&openid=" + openid;
    }

    /**
     *用户注册
     */
    public static String userRegister = HTTP + "/app/user/userRegister";

    /**
     *发送验证码
     */
    public static String sendMsg= HTTP + "/app/common/sendMsg";
    /**
     *用户登录
     */
    public static String userLogin = HTTP + "/app/user/userLogin";

    /**
     *获取用户信息
     */
    public static String getUserInfoById = HTTP + "/app/user/getUserInfoById";

    /**
     *获取图片列表
     */
    public static String getBannerList = HTTP + "/app/common/getBannerList";
    /**
     *根据编码获取字典列表
     */
    public static String getDictListByKeyCode = HTTP + "/app/common/getDictListByKeyCode";


    /**
     *添加成员
     */
    public static String addFamilyMembers = HTTP + "/app/user/addFamilyMembers";
    /**
     *获取家庭成员
     */
    public static String getFamilyMembersListByUserId = HTTP + "/app/user/getFamilyMembersListByUserId";
    /**
     *删除家庭成员
     */
    public static String deleteFamilyMembers = HTTP + "/app/user/deleteFamilyMembers";
    /**
     *用户实名认证
     */
    public static String userRealNameAuthentication = HTTP + "/app/common/userRealNameAuthentication";

    /**
     获取用户实名认证信息
     */
    public static String getAuthenticationInfoByUserId = HTTP + "/app/common/getAuthenticationInfoByUserId";

    /**
     * 获取检测类型列表
     */
    public static String getInspectionTypeList = HTTP + "/app/common/getInspectionTypeList";
    /**
     * 添加指标检测信息
     */
    public static String addInspectionInfo = HTTP + "/app/user/addInspectionInfo";
    /**
     * 编辑指标检测信息
     */
    public static String updateInspectionInfo = HTTP + "/app/user/updateInspectionInfo";
    /**
     * 添加成员检测数据
     */
    public static String addFamilyMembersTestRecord = HTTP + "/app/user/addFamilyMembersTestRecord";
    /**
     * 获取家庭成员最近的检测数据
     */
    public static String getFamilyMemberLastTestRecord = HTTP + "/app/user/getFamilyMemberLastTestRecord";
    /**
     * 获取家庭成员所有血压数据
     */
    public static String getMembersBloodPressure = HTTP + "/app/user/getMembersBloodPressure";
    /**
     * 获取医院列表
     */
    public static String getHospitalList = HTTP + "/app/common/getHospitalList";
    /**
     * 头像上传
     */
    public static String uploadUserImage = HTTP + "/app/user/uploadUserImage";


    /**
     * 获取医生列表
     */
    public static String getDoctorList = HTTP + "/app/common/getDoctorList";
    /**
     * 获取转诊医院列表
     */
    public static String getBindingDoctorListByUserId = HTTP + "/app/user/getBindingDoctorListByUserId";
    /**
     * 新增转诊
     */
    public static String bindingReference = HTTP + "/app/user/bindingReference";
    /**
     * 获取转诊信息
     */
    public static String getBindingListByUserId = HTTP + "/app/user/getBindingListByUserId";

    /**
     * 转诊删除
     */
    public static String deleteDoctorPatientById = HTTP + "/app/user/deleteDoctorPatientById";

    /**
     * 设置一个订单数据
     */
    public static  String setPayFee = HTTP + "/app/common/setPayFee";
    /**
     * 获取所有订单数据
     */
    public static  String getPayFee = HTTP + "/app/common/getPayFee";
    /**
     * 获取就诊记录列表
     */
    public static  String getMedicalList = HTTP + "/app/user/getMedicalList";
    /**
     * 添加就诊电子病历信息
     */
    public static  String addPatientEmr = HTTP + "/app/user/addPatientEmr";

    //根据家庭成员ID获取就诊电子病历信息
    public static  String getPatientEmrByMemberId = HTTP + "/app/user/getPatientEmrByMemberId";
    //获取问卷列表
    public static  String getExamList = HTTP + "/app/common/getExamList";
    //获取试题列表
    public static  String getExaminationContentById = HTTP + "/app/common/getExaminationContentById";

    //判断有没有这张试卷
    public static  String IsHasSubset = HTTP + "/app/common/IsHasSubset";
    //保存问卷回答
    public static  String savePatientAnswerRecord = HTTP + "/app/common/savePatientAnswerRecord";
    //复诊记录
    public static  String fuzhenRecord = HTTP + "/app/user/fuzhenRecord";
    //复诊记录信息
    public static  String fuzhenRecordInfo = HTTP + "/app/user/fuzhenRecordInfo";
    //复诊删除
    public static  String fuzhenRecordInfosc = HTTP + "/app/user/fuzhenRecordInfoSC";
    //根据问卷类型查询问卷列表
    public static  String doctorExamListByType = HTTP + "/app/common/doctorExamListByType";
    //添加问卷
    public static  String addExam = HTTP + "/app/user/addExam";
    //编辑问卷
    public static  String updateExam = HTTP + "/app/user/updateExam";
    //添加问题
    public static  String addExamTitle = HTTP + "/app/user/addExamTitle";
    //医生建立连接
    public static  String doctorLinksOthers = HTTP + "/app/common/doctorLinksOthers";
    //获取连接列表
    public static  String getLinksByDoctorId= HTTP + "/app/common/getLinksByDoctorId";
    //添加付费记录
    public static  String addPatientPayRecord= HTTP + "/app/common/addPatientPayRecord";
    //检查用户是否付费
    public static  String patientIsPay= HTTP + "/app/common/patientIsPay";
    //获取余额
    public static  String getUserSumBalance= HTTP + "/app/common/getUserSumBalance";
    //明细记录
    public static  String getUserBillListByUserId= HTTP + "/app/common/getUserBillListByUserId";
    //提现申请

    public static  String addCash= HTTP + "/app/common/addCash";
    //获取提现列表
    public static  String getUserCashListByUserId= HTTP + "/app/common/getUserCashListByUserId";
    //医生端复诊记录
    public static  String fuzhenRecordByDoctor = HTTP + "/app/common/fuzhenRecordByDoctor";

    //患者统计
    public static  String patientStatistics = HTTP + "/app/statistics/patientStatistics";

    //地区统计病种监测图
    public static  String diseaseStatistics = HTTP + "/app/statistics/diseaseStatistics";
    //疾病预警统计
    public static  String diseaseStatistics1 = HTTP + "/app/statistics/diseaseStatistics1";

    //地区统计统计疾病预警
    public static  String getWarnPersonStatisticsByDisease = HTTP + "/app/statistics/getWarnPersonStatisticsByDisease";
    //获得单个病人疾病检测项指标的最新数据
    public static  String getMemberDiseaseInfo = HTTP + "/app/statistics/getMemberDiseaseInfo";
    //获取单个用户的检测记录列表
    public static  String getMemberTestRecord = HTTP + "/app/statistics/getMemberTestRecord";
    //预警人群统计
    public static  String getMemberWarnCount = HTTP + "/app/statistics/getMemberWarnCount";
    //查询所有的药品目录
    public static  String getAllDrugsList = HTTP + "/app/common/getAllDrugsList";
    //查询个人服用药品
    public static  String getMemberDrugList = HTTP + "/app/user/getMemberDrugList";
    //添加电子处方
    public static  String addPrescription = HTTP + "/app/common/addPrescription";
    //生产厂家搜索
    public static  String getDrugProducerList = HTTP + "/app/common/getDrugProducerList";
    /**
     * The path sits under /app/user while the drug lookups around it use /app/common, so copy the
     * prefix exactly when adding a similar endpoint.
     */
    public static  String getDrugListByDoctor = HTTP + "/app/user/getDrugListByDoctor";
    //查询个人处方记录列表
    public static  String queryMemberPrescriptionList = HTTP + "/app/user/queryMemberPrescriptionList";
    //查询处方药品列表
    public static  String getDrugListByPrescriptionId = HTTP + "/app/common/getDrugListByPrescriptionId";
    //保存购药记录
    public static  String addBuyRecord = HTTP + "/app/common/addBuyRecord";
    //医院查询后台处方记录列表
    public static  String getUserByRecordByDoctor = HTTP + "/app/common/getUserByRecordByDoctor";
    //查询处方记录
    public static  String getUserByRecord = HTTP + "/app/user/getUserByRecord";
    //添加药品信息
    public static  String addDrugInfo = HTTP + "/app/common/addDrugInfo";
    //医院端用药统计
    public static  String drugStatistics = HTTP + "/app/statistics/drugStatistics";
//    医院端统计人群复诊统计
    public static  String fuzhenStatistics = HTTP + "/app/statistics/fuzhenStatistics";
//    查询选择疾病
    public static  String getDiseaseListByUserId = HTTP + "/app/user/getDiseaseListByUserId";
    //编辑家庭成员
    public static  String updateFamilyMembers = HTTP + "/app/user/updateFamilyMembers";
    //添加服药记录
    public static  String addMemberMedicineRecord = HTTP + "/app/user/addMemberMedicineRecord";

    //收藏复诊方案
    public static  String addDoctorFuZhenProgramme = HTTP + "/app/common/addDoctorFuZhenProgramme";
//    获取复诊收藏方案
    public static  String getDoctorFunZhenProgramme = HTTP + "/app/common/getDoctorFunZhenProgramme";
    //编辑复诊方案
    public static  String updateDoctorFunZhenProgramme = HTTP + "/app/common/updateDoctorFunZhenProgramme";
//    删除复诊方案
    public static  String deleteDoctorFuZhenProgramme = HTTP + "/app/common/deleteDoctorFuZhenProgramme";
//   接诊角色定居慢病信息接口
    public static  String getDoctorDiseaseInfo = HTTP + "/app/common/getDoctorDiseaseInfo";
//    获取慢病检测项列表
    public static  String getTestItemListByTestType = HTTP + "/app/common/getTestItemListByTestType";
    //获取家庭成员疾病信息
    public static  String getFamilyMembersDiseaseInfo = HTTP + "/app/user/getFamilyMembersDiseaseInfo";
    //角色定居复诊方案统计
    public static  String getMemberDiseaseFuZhenStatistics = HTTP + "/app/statistics/getMemberDiseaseFuZhenStatistics";
    //预警患者统计
    public static  String warnCountStatistics = HTTP + "/app/statistics/warnCountStatistics";
    //接诊角色疾病列表
    public static  String getDiseaseInfoList = HTTP + "/app/common/getDiseaseInfoList";
    //获取家庭成员病种归档
    public static  String getDiseaseBatterInfo = HTTP + "/app/user/getDiseaseBatterInfo";

    //推送问卷列表
    public static  String getExamListByDoctor = HTTP + "/app/common/getExamListByDoctor";
//修改处方状态
    public static  String updateByRecordStatus = HTTP + "/app/common/updateByRecordStatus";
//获取购药记录
    public static  String getBuyRecordListByMedical = HTTP + "/app/common/getBuyRecordListByMedical";

    //家庭成员复诊统计情况
    public static  String getMemberFuZhenStatistics = HTTP + "/app/statistics/getMemberFuZhenStatistics";

    //家庭成员备选药统计情况
    public static  String getUserDrugStatistics = HTTP + "/app/statistics/getUserDrugStatistics";

    /**
     * Served under /app/user; the next field, though similar in name, uses the /app/common prefix.
     */
    public static  String getFamilyMemberDiseaseType = HTTP + "/app/user/getFamilyMemberDiseaseType";
    /**
     * Uses the /app/common prefix, unlike getFamilyMemberDiseaseType just above, and is computed
     * once from HTTP like the rest.
     */
    public static  String getFamilyMembersPrescription= HTTP + "/app/common/getFamilyMembersPrescription";
    //获取群组列表
    public static  String getUserGroupListByUser= HTTP + "/app/user/getUserGroupListByUser";

    //查询LT列表
    public static  String getLTListByUser= HTTP + "/app/user/getUserTalkDoctorList";

    //获取群接口
    public static  String getUserGroupByUser= HTTP + "/app/common/getUserGroupByUser";
    /**
     * Qualifying HTTP with ServerUrl does not change evaluation here, because HTTP is declared
     * earlier and is already set. A qualified reference placed above the HTTP declaration would
     * still compile but would read null, giving a string that starts with null/app/.
     */
    public static String getUserInfoByUser = ServerUrl.HTTP + "/app/user/getUserInfoByUser";
    /**
     * Built the same way as getUserInfoByUser and shares the /app/statistics prefix with the other
     * statistics endpoints.
     */
    public static String getPersonStatisticsByDisease = ServerUrl.HTTP + "/app/statistics/getPersonStatisticsByDisease";
    /**
     * Computed once at class initialization from the current HTTP value, under the /app/common
     * prefix.
     */
    public static String getorganByUserId = ServerUrl.HTTP + "/app/common/getorganByUserId";
    //删除用户疾病
    public static String deleteUserDisease = ServerUrl.HTTP + "/app/user/deleteUserDisease";
    /**
     * Lives under /app/common alongside setPayFee and getPayFee. Like them, it is fixed at class
     * initialization and does not follow later changes to HTTP.
     */
    public static String updatePayStatus= ServerUrl.HTTP + "/app/common/updatePayStatus";
    //查询生产厂家
    public static String getAllDrugProducerList= ServerUrl.HTTP + "/app/common/getAllDrugProducerList";
    //删除问卷
    public static String deleteExam= ServerUrl.HTTP + "/app/user/deleteExam";
    //删除问题
    public static String deleteExamTitle= ServerUrl.HTTP + "/app/user/deleteExamTitle";
    //医生端获取医院科室
    public static String getDepartmentList= ServerUrl.HTTP + "/app/common/getDepartmentList";
    //获取群基本信息
    public static String getGroupInfoById= ServerUrl.HTTP + "/app/user/getGroupInfoById";
    //图片上传
    public static String postfile = ServerUrl.HTTP + "/app/common/upload";
    /**
     * Differs from postfile only by the final s in the path, so the two are separate endpoints and
     * must not be merged or swapped.
     */
    public static String postfiles= ServerUrl.HTTP + "/app/common/uploads";
    //服药管理列表
    public static String postjrcylist = ServerUrl.HTTP + "/app/user/getMemberMedicineRecordList";
    //待办服药列表
    public static String postqbcylist = ServerUrl.HTTP + "/app/user/getMemberMedicineWarnList";
    //获取家庭成员基本信息
    public static String getMemberUse = ServerUrl.HTTP + "/app/user/getMemberUse";

}
