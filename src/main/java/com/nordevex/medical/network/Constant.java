/*
 * Integer codes that label each kind of network request, plus four string settings named WXAPP_ID,
 * WX_SECRET, ALPAYAPP_ID and ALPAY_RSA2. Codes mostly run from 1000 upward one at a time, with a
 * few five-digit codes built by appending a digit to a base code. Four values are shared by two
 * names each: 1004, 1019, 1034 and 1038, so mapping one of those values back to a name cannot tell
 * which request was meant. Every field is a compile-time constant, so its value is copied into the
 * classes that use it, and those classes must be rebuilt when a value changes.
 */
package com.nordevex.medical.network;

public class Constant {
    /**
     * Generic transfer codes 1000 to 1004 come before the endpoint-specific codes, which start at
     * 1005.
     */
    public static final int GETHTML = 1000;             //获取网页
    public static final int POSTSTRING = 1001;          //post 字段
    public static final int UPLOADFILE = 1002;          //上传文件
    public static final int DOWNLOADFILE = 1003;         //下载文件
    public static final int GETIMAGE = 1004;            //获取图片
    /**
     * Same value 1004 as GETIMAGE, so a single switch cannot hold both as separate cases, and a
     * received 1004 matches either name.
     */
    public static final int LoadMore = 1004;            //加载更多
    /**
     * *******************************************接口 ***************************************************
     */
    public static final int sendMsg = 1005;        //发送验证码
    public static final int register = 1006;        //注册
    public static final int login = 1007;        //登陆
    public static final int bannerlist = 1008;        //轮播信息
    public static final int dictlistbykeycode = 1009;        //字典列表
    /**
     * 1011 is declared before 1010, and 1013 before 1012 below; the values, not the declaration
     * order, identify each request.
     */
    public static final int familymemberslistbyuserid = 1011; //用户成员
    public static final int addfamilymembers = 1010; //添加用户成员
    public static final int userrealnameauthentication = 1013; // 实体基本信息及认证
    public static final int deletefamilymembers = 1012; //删除用户成员
    public static final int authenticationinfobyuserid = 1014; // 实体信息列表
    public static final int userinfobyid = 1015; // 用户详细信息
    public static final int inspectioninfo = 1016; //检验信息
    public static final int updateInspectionInfo = 1017; //修改检验信息
    public static final int familymemberstestrecord = 1018; //获取人群检测纪录
    public static final int inspectiontypelist = 1019; //检验类型列表
    /**
     * Same value 1019 as inspectiontypelist; the four per-measurement variants below append a
     * digit from 1 to 4 to this base.
     */
    public static final int familymemberlasttestrecord = 1019; //某个检测类型的最后一次记录
    /**
     * 10191 is 1019 followed by 1, which puts these variants far above the 1000 to 1105 range used
     * by the other codes.
     */
    public static final int familymemberlasttestrecord1 = 10191; //成员收缩血压最后一次纪录
    public static final int familymemberlasttestrecord2 = 10192; //成员舒张血压最后一次纪录
    public static final int familymemberlasttestrecord3 = 10193; //成员血糖最后一次纪录
    public static final int familymemberlasttestrecord4 = 10194; //成员胆固醇最后一次纪录
    public static final int hospitallist = 1020; //医院列表
    public static final int uploadUserImage = 1021; //上传头像图像
    public static final int getdoctorlist = 1022; //获取医生列表
    public static final int bindingReference =1023;//添加绑定关系
    public static final int getbindinglistbyuserid = 1024; //获取患者绑定列表
    public static final int deletedoctorpatientbyid = 1025; //解绑患者
    public static final int setpayfee = 1026; //设置医生价格
    public static final int getpayfee = 1027; //获取医生费用
    public static final int getmedicallist = 1028; // 获取就诊记录列表
    /**
     * Codes 1029 through 1033 carry no description, so only their names say what each request is.
     */
    public static final int addpatientemr = 1029;
    public static final int getpatientemrbymemberid = 1030;
    public static final int getexamlist = 1031;
    public static final int getexaminationcontentbyid= 1032;// 获取表单数据
    public static final int savepatientanswerrecord= 1033;
    public static final int fuzhenrecord= 1034; //复诊纪录
    /**
     * Same value 1034 as fuzhenrecord.
     */
    public static final int fuzhenrecordinfo= 1034;
    public static final int doctorexamlistbytype= 1035;
    public static final int addexam= 1036;      //添加量表
    public static final int addexamtitle= 1037; //添加量表问答
    public static final int updateexam= 1038;
    /**
     * Same value 1038 as updateexam.
     */
    public static final int doctorlinksothers= 1038;
    public static final int getlinksbydoctorid= 1039;
    public static final int patientIsPay=1040; //判断用户是否支付给医生
    public static final int addpatientpayrecord=1041; //收费记录添加
    public static final int getusersumbalance=1042; //获取用户余额
    public static final int getuserbilllistbyuserid=1043; //获取用户账单列表
    public static final int addCash=1044; //提现
    public static final int getUserCashListByUserId=1045; //获取提交用户提现纪录
    public static final int getSign=1046; //获取签名
    public static final int fuzhenRecordByDoctor=1047; //获取每次复诊记录
    public static final int patientStatistics=1048; //获取患者信息统计
    public static final int diseaseStatistics=1049; //疾病敏感信息统计
    public static final int getWarnPersonStatisticsByDisease=1050; //获取警告人群列表信息
    public static final int getMemberDiseaseInfo=1051; //获取成员疾病信息
    public static final int getMemberTestRecord1=1052; //收缩血压
    public static final int getMemberTestRecord2=1053; //舒张血压
    public static final int getMemberTestRecord3=1054; //血糖
    /**
     * 10544 is getMemberTestRecord3's 1054 followed by 4, stepping out of the one-apart run from
     * 1052 to 1054 in the same way as the 1019 variants.
     */
    public static final int getMemberTestRecord4=10544; //胆固醇

    /**
     * The plain sequence resumes at 1055, one above getMemberTestRecord3.
     */
    public static final int getAllDrugsList=1055; //获取全部药物信息
    public static final int addPrescription=1056; //预约信息
    public static final int getMemberDrugList=1057; //获取用户服药列表
    public static final int getDrugListByDoctor=1058; //所有药品信息
    public static final int getDrugProducerList=1059; //生产商列表
    public static final int queryMemberPrescriptionList=1060; //获取医生用户处方笺
    public static final int getDrugListByPrescriptionId=1061; //处方笺下药品信息
    public static final int addBuyRecord=1062; //购买药品纪录
    public static final int getUserByRecordByDoctor=1063;
    public static final int getUserByRecord=1064;
    public static final int addDrugInfo=1065;
    public static final int drugStatistics=1066; //药品统计
    public static final int fuzhenStatistics=1067; //复诊统计
    public static final int getDiseaseListByUserId=1068;
    public static final int addMemberMedicineRecord=1069;
    public static final int getDoctorFunZhenProgramme=1070;
    public static final int addDoctorFuZhenProgramme=1071;
    public static final int getDoctorDiseaseInfo=1072;
    public static final int getTestItemListByTestType=1073;
    public static final int getFamilyMembersDiseaseInfo=1074;
    public static final int getMemberDiseaseFuZhenStatistics=1075; //复诊统计
    public static final int deleteDoctorFuZhenProgramme=1076; //删除复诊配置
    public static final int getDiseaseBatterInfo=1077; //通过用户CodeId返回疾病信息
    public static final int getDiseaseInfoList=1078; //获取所有疾病信息
    public static final int getExamListByDoctor=1079; //获取筛选成员列表
    public static final int updateByRecordStatus=1080; //更新筛选成员列表
    public static final int getBuyRecordListByMedical=1081; //获取购买纪录列表，就诊状态
    public static final int getMemberFuZhenStatistics=1082; //获取访问人员总数，待提醒访问人数，复诊配置总数，复诊开启人数，复诊成员列表
    public static final int getUserDrugStatistics=1083;
    public static final int getMemberWarnCount=1084; //获取成员待提醒人数
    public static final int getFamilyMemberDiseaseType=1085; //获取成员下疾病类型
    public static final int getFamilyMembersPrescription=1086; //获取成员下处方列表
    public static final int warnCountStatistics=1087; //复诊配置下成员总数， 提醒成员总数
    public static final int getUserGroupByUser=1088;
    public static final int getUserGroupListByUser=1089;
    public static final int getUserInfoByUser=1090;
    public static final int getPersonStatisticsByDisease=1091;
    public static final int getorganByUserId=1092; //组织结构
    public static final int deleteUserDisease=1093;
    public static final int updatePayStatus =1094;
    public static final int getAllDrugProducerList =1095; //获取所有药商接口
    public static final int deleteExam=1096; //删除量表
    public static final int deleteExamTitle=1097;
    public static final int getDepartmentList=1098; //获取所有步骤科室
    public static final int getGroupInfoById=1099;

    /**
     * From here the codes run from 1100 to 1105 without gaps or shared values.
     */
    public static final int postfile=1100; //上传图片以及音频
    public static final int postfiles=1101;
    public static final int postjrcylist=1102; // 通过天数判断是否首次进入APP
    public static final int postjrcylist1=1103; // 获取当日是否需要记录的
    public static final int postqbcylist=1104; // 获取一个时间段中没有记录的
    public static final int getMemberUse=1105;
    /**
     * Like the int codes, these strings are compile-time constants, so every class that reads them
     * must be rebuilt after they change.
     */
    public static final String WXAPP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_SECRET = "YOUR_WECHAT_APP_SECRET";
    public static final String ALPAYAPP_ID ="YOUR_ALIPAY_APP_ID";
    public static final String ALPAY_RSA2 ="YOUR_ALIPAY_RSA2_PRIVATE_KEY";


}
