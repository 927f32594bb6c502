/*
 * Declares the app's HTTP endpoints as annotated Retrofit methods. Retrofit builds the
 * implementation: each call becomes a request whose path comes from the verb annotation and whose
 * arguments become query parameters or a body. Most calls return an RxJava Observable of
 * BaseMoudle wrapping a typed payload, which ApiSubscriber subclasses consume by checking its code
 * before onSuccess. A few return a raw JsonObject, which would skip that code check, or a bare
 * Call, which is consumed by a Retrofit Callback such as ApkDownloadCallback2. The default methods
 * at the end only forward to other endpoints, so several names send the same request.
 */
package app.network;

import com.cybetra.vipsing.base.BaseMoudle;
import com.cybetra.vipsing.modle.AskLoginModel;
import com.cybetra.vipsing.modle.CheackResult;
import com.cybetra.vipsing.modle.CoverResource;
import com.cybetra.vipsing.modle.CreativeResource;
import com.cybetra.vipsing.modle.DanceResource;
import com.cybetra.vipsing.modle.DanceSave;
import com.cybetra.vipsing.modle.KaraoKeCheckRecord;
import com.cybetra.vipsing.modle.PracticeMusicCheckRecord;
import com.cybetra.vipsing.modle.PracticeMusicDataModel;
import com.cybetra.vipsing.modle.PracticeMusicResource;
import com.cybetra.vipsing.modle.PracticeSteps;
import com.cybetra.vipsing.modle.karaoke.KaraoKeResource;
import com.cybetra.vipsing.modle.karaoke.KaraoKeWorksResource;
import com.cybetra.vipsing.modle.ClassGift;
import com.cybetra.vipsing.modle.ClassRoomStatus;
import com.cybetra.vipsing.modle.ClassSchedule;
import com.cybetra.vipsing.modle.ClassStatusType;
import com.cybetra.vipsing.modle.CountriesModel;
import com.cybetra.vipsing.modle.CourseModulesModel;
import com.cybetra.vipsing.modle.CoursePronunciationModel;
import com.cybetra.vipsing.modle.CourseResourceMoude;
import com.cybetra.vipsing.modle.DoctorHomeWork;
import com.cybetra.vipsing.modle.DoctorInfo;
import com.cybetra.vipsing.modle.HomeBanner;
import com.cybetra.vipsing.modle.HomeCourse;
import com.cybetra.vipsing.modle.HomeIconModel;
import com.cybetra.vipsing.modle.HomeWorkModel;
import com.cybetra.vipsing.modle.LoginMoudle;
import com.cybetra.vipsing.modle.MessageModel;
import com.cybetra.vipsing.modle.OmoWorkDetailsModel;
import com.cybetra.vipsing.modle.ReviewDetails;
import com.cybetra.vipsing.modle.ReviewSteps;
import com.cybetra.vipsing.modle.StsTokenMoudle;
import com.cybetra.vipsing.modle.TimeZoneReport;
import com.cybetra.vipsing.modle.UserInfo;
import com.cybetra.vipsing.modle.VersionUpdate;
import com.cybetra.vipsing.modle.WxQrcodeModel;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

	//多端登录
	@GET("api/v2/app/account/invalid")
	Observable<JsonObject> checkAccountInvalid(@Query("id") String userId, @Query("type") String type);

	//检查版本更新
	@GET("api/v2/monitor/versionCheck")
	Observable<BaseMoudle<VersionUpdate>> checkVersion(@Query("type") String type, @Query("version") String version);

	//查询强制更新
	@GET("api/v2/monitor/force")
	Observable<BaseMoudle<VersionUpdate>> checkForceUpdate(@Query("type") String type, @Query("client") String client, @Query("version") String version);

	//上传设备信息
	@POST("api/v2/monitor/updateDevice")
	Observable<BaseMoudle> updateDevice(@Query("uid") String id, @Query("user_type") String type,
	                                    @Query("device_id") String deviceId, @Query("device_type") String type2,
	                                    @Query("device_info") String deviceInfo, @Query("device_version") String deviceVersion,
	                                    @Query("app_version") String appVersion);

	//上传应用日志
	@POST("api/v2/monitor/applog/upload")
	Observable<BaseMoudle> uploadAppLog(@Query("uid") String uid, @Query("type") String type,
	                                    @Query("logUrl") String logUrl,
	                                    @Query("remark") String remark);

	//记录应用事件
	@POST("api/v2/monitor/app/eventTrack")
	Observable<BaseMoudle> trackAppEvent(@Query("uid") String uid, @Query("type") String type,
	                                     @Query("eventKey") String eventKey,
	                                     @Query("eventName") String eventName,
	                                     @Query("remark") String remark);

	@GET
	@Streaming
	Call<ResponseBody> downloadFile(@Url String path);

	//发送登录验证码
	@GET("api/v2/student/account/getSms")
	Observable<BaseMoudle> sendSms(@Query("phone") String phone);

	//登录
	@POST("api/v2/student/account/loginByMobile")
	Observable<BaseMoudle<LoginMoudle>> loginByMobile(@Query("phone") String phone,
	                                                  @Query("code") String code,
	                                                  @Query("utm") String utm,
	                                                  @Query("countryCode") String countryCode);

	//发送验证码
	@GET("api/v2/student/account/aboardSms")
	Observable<BaseMoudle> sendAboardSms(@Query("phone") String phone,
	                                                  @Query("countryCode") String countryCode);

	//获取OSS鉴权token
	@GET("api/v2/define/oss/token")
	Observable<BaseMoudle<StsTokenMoudle>> getOssToken();

	//获取学生信息
	@GET("api/v2/student/detail")
	Observable<BaseMoudle<UserInfo>> getStudentDetail(@Query("uid") String uid);

	//获取首页banner
	@GET("api/v2/app/banner/list")
	Observable<BaseMoudle<List<HomeBanner>>> getHomeBanners(@Query("type") int type);
	//获取首页里面 课程练习 的课程列表
	@GET("api/v2/student/practice/list")
	Observable<BaseMoudle<HomeCourse>> getPracticeList(@Query("uid") String uid, @Query("page") String page, @Query("pageSize") String pageSize);

	/**
	 * Paged live-class list narrowed by status. page and pageSize travel as strings, so the caller
	 * formats the numbers before passing them. It uses the same HomeCourse payload as the other
	 * list calls that follow.
	 */
	@GET("api/v2/student/omo/list")
	Observable<BaseMoudle<HomeCourse>> getOmoList(@Query("uid") String uid, @Query("page") String page, @Query("pageSize") String pageSize, @Query("status") String status);
	/**
	 * Home-page live-class list; unlike getOmoList it takes no status filter, only the uid and
	 * paging values.
	 */
	@GET("api/v2/student/home/omolist")
	Observable<BaseMoudle<HomeCourse>> getOmoHomeList(@Query("uid") String uid, @Query("page") String page, @Query("pageSize") String pageSize);
	/**
	 * Same paging arguments and HomeCourse payload as the home live-class list, under a different
	 * home path.
	 */
	@GET("api/v2/student/home/ablist")
	Observable<BaseMoudle<HomeCourse>> getAbList(@Query("uid") String uid, @Query("page") String page, @Query("pageSize") String pageSize);
	/**
	 * Differs from getPracticeList only in its path; the arguments and the HomeCourse payload are
	 * the same.
	 */
	@GET("api/v2/student/practice/omolist")
	Observable<BaseMoudle<HomeCourse>> getPracticeOmoList(@Query("uid") String uid, @Query("page") String page, @Query("pageSize") String pageSize);

	/**
	 * Needs no arguments, and the whole country list comes back in one response with no paging.
	 */
	@GET("api/v2/student/page/country")
	Observable<BaseMoudle<List<CountriesModel>>> getCountries();

	//获取用户最近一张作业
	@GET("api/v2/student/oneHomeWork")
	Observable<BaseMoudle<HomeWorkModel>> getOneHomeWork(@Query("classId") String classId,
	                                                     @Query("uid") String uid);

	//获取首页图标
	@GET("api/v2/app/icons/list")
	Observable<BaseMoudle<List<HomeIconModel>>> getHomeIcons(@Query("type") String type);

	//获取首页课程状态
	@GET("api/v2/student/home/status")
	Observable<BaseMoudle<ClassStatusType>> getClassStatus(@Query("uid") String uid);

	//获取用户消息
	@GET("api/v2/student/message/list")
	Observable<BaseMoudle<MessageModel>> getMessageList(@Query("uid") String uid,
	                                                    @Query("page") String page,
	                                                    @Query("size") String size);

	/**
	 * Course list filtered by status and paged, returning the same HomeCourse type as the
	 * live-class lists. The argument order here is uid, status, page, pageSize, while getOmoList
	 * puts status last, so each call site must match its own signature.
	 */
	@GET("api/v2/student/course/list")
	Observable<BaseMoudle<HomeCourse>> getCourseList(@Query("uid") String uid,
	                                                              @Query("status") String status,
	                                                              @Query("page") String page,
	                                                              @Query("pageSize") String pageSize);

	//课程发音练习
	@GET("api/v2/student/course/pronunciation")
	Observable<BaseMoudle<List<CoursePronunciationModel>>> getCoursePronunciation(@Query("uid") String uid, @Query("lessonId") String lessonId);

	//查询课程当前详情
	@GET("api/v2/student/omo/detail")
	Observable<BaseMoudle<ClassRoomStatus>> getOmoDetail(@Query("uid") String uid,
	                                                     @Query("classId") String classId);

	/**
	 * Course counterpart of getOmoDetail: it takes the same arguments and returns the same
	 * ClassRoomStatus payload, and only the path differs.
	 */
	@GET("api/v2/student/course/detail")
	Observable<BaseMoudle<ClassRoomStatus>> getCourseDetail(@Query("uid") String uid,
														 @Query("classId") String classId);

	//获取课程资料
	@GET("api/v2/student/omo/resources")
	Observable<BaseMoudle<List<CourseResourceMoude>>> getOmoResources(@Query("uid") String uid,
																	  @Query("lessonId") String lessonId);

	//获取课程资料
	@GET("api/v2/student/course/resources")
	Observable<BaseMoudle<List<CourseResourceMoude>>> getCourseResources(@Query("uid") String uid,
																	  @Query("lessonId") String lessonId);

	//复习课环节请求
	@GET("api/v2/student/review/steps")
	Observable<BaseMoudle<List<ReviewSteps>>> getReviewSteps(@Query("uid") String uid,
	                                                         @Query("classId") String classId,
	                                                         @Query("lessonId") String lessonId);
	//记录复习课日志
	@POST("api/v2/student/review/nextLog")
	Observable<BaseMoudle> uploadReviewLog(@Query("uid") String uid,
	                                       @Query("stepId") String stepId,
	                                       @Query("stepName") String stepName,
	                                       @Query("startTime") String startTime,
	                                       @Query("endTime") String endTime,
	                                       @Query("classId") String classId,
	                                       @Query("lessonId") String lessonId);

	//获取复习详情
	@GET("api/v2/student/review/details")
	Observable<BaseMoudle<List<ReviewDetails>>> getReviewDetails(@Query("uid") String uid,
		                                                         @Query("reviewId") String reviewId,
		                                                         @Query("lessonId") String lessonId);

	//结束复习
	@POST("api/v2/student/review/done")
	Observable<BaseMoudle> finishReview(@Query("uid") String uid,
	                                    @Query("classId") String classId,
	                                    @Query("lessonId") String lessonId);


	//开始课程
	@POST("api/v2/student/omo/start")
	Observable<BaseMoudle<List<CourseResourceMoude>>> startOmo(@Query("uid") String uid,
	                                                           @Query("classId") String classId,
	                                                           @Query("lessonId") String lessonId);

	/**
	 * Course counterpart of startOmo, but the response is an untyped BaseMoudle with no typed
	 * payload. Lesson material for courses comes from getCourseResources instead.
	 */
	@POST("api/v2/student/course/start")
	Observable<BaseMoudle> startCourse(@Query("uid") String uid,
	                                                           @Query("classId") String classId,
	                                                           @Query("lessonId") String lessonId);

	//完课
	@POST("api/v2/student/course/proDone")
	Observable<BaseMoudle> finishProCourse(@Query("uid") String uid,
	                                 @Query("classId") String classId,
	                                 @Query("lessonId") String lessonId);

	//获取 Agora 加入房间token
	@GET("api/v2/define/agora/token")
	Observable<BaseMoudle<String>> getAgoraToken(@Query("uid") String uid,
	                                             @Query("roomId") String roomId);
	//获取 RTM token
	@GET("api/v2/define/rtm/token")
	Observable<BaseMoudle<String>> getRtmToken(@Query("uid") String uid);

	/**
	 * The query names differ from the Java parameter names: uid is sent as userId, userRole as
	 * userType and userTime as userLocalTime. The reply is parsed into TimeZoneReport.
	 */
	@POST("api/v2/monitor/timezone/report")
	Observable<BaseMoudle<TimeZoneReport>> reportTimeZone(@Query("userId") String uid,
	                                                      @Query("userType") String userRole,
	                                                      @Query("timeZone") String timeZone,
	                                                      @Query("userLocalTime") String userTime);

	/**
	 * birthday is an int, so it is always sent, including 0. The String fields are left out of the
	 * query whenever they are null.
	 */
	@POST("api/v2/student/edit")
	Observable<BaseMoudle> editStudent(@Query("uid") String uid,
	                                         @Query("nickname") String nickname,
	                                         @Query("avatar") String avatar,
	                                         @Query("birthday") int birthday,
	                                         @Query("gender") String gender);

	//获取课程模块
	@GET("api/v2/student/course/modules")
	Observable<BaseMoudle<List<CourseModulesModel>>> getCourseModules(@Query("uid") String uid,
	                                                                  @Query("classId") String classId,
	                                                                  @Query("lessonId") String lessonId,
	                                                                  @Query("courseStatus") int courseStatus);


	//获取微信二维码
	@GET("api/v2/wx/qrcode")
	Observable<BaseMoudle<WxQrcodeModel>> getWxQrcode();

	//记录事件日志
	@POST("api/v2/monitor/eventLog")
	Observable<JsonObject> uploadEventLog(@Query("uid") String uid,
	                             @Query("type") String type,
	                             @Query("classId") String classId,
	                             @Query("eventKey") String eventKey,
	                             @Query("remark") String remark);

	/**
	 * Exchanges the code query value for an AskLoginModel. Because this is a GET, the code travels
	 * in the URL.
	 */
	@GET("api/v2/wx/askLogin")
	Observable<BaseMoudle<AskLoginModel>> askWxLogin(@Query("code") String code);


	/**
	 * Unlike loginByMobile and doctorLogin, which return LoginMoudle, this call returns UserInfo
	 * as its payload. All four values are sent as query parameters of a POST that has no body.
	 */
	@POST("api/v2/wx/bindLogin")
	Observable<BaseMoudle<UserInfo>> bindWxLogin(@Query("wechatId") String wechatId,
	                                  @Query("countryCode") String countryCode,
	                                  @Query("phone") String phone,
	                                  @Query("code") String code);

	//直播课签到接口
	@POST("api/v2/student/omo/signWork")
	Observable<BaseMoudle> signOmoWork(@Query("id") Integer id,
	                                   @Query("uid") String uid,
	                                   @Query("classId") String classId,
	                                   @Query("homeworkId") String studentHomeworkId,
	                                   @Query("audioHomework") String audioHomework,
	                                   @Query("videoHomework") String videoKey);

	//提交作业
	@POST("api/v2/student/homework/submit")
	Observable<BaseMoudle> submitStudentHomework(@Query("id") Integer id,
	                                             @Query("uid") String uid,
	                                             @Query("classId") String classId,
	                                             @Query("homeworkId") String studentHomeworkId,
	                                             @Query("audioHomework") String audioHomework,
	                                             @Query("videoHomework") String videoHomework,
	                                             @Query("drawHomework") String drawHomework);

	//直播课老师发布的作业接口
	@GET("api/v2/student/omo/homework")
	Observable<BaseMoudle<List<OmoWorkDetailsModel>>> getOmoHomework(@Query("classId") String classId,
																	 @Query("uid") String uid);

	//获取评分总数
	@GET("api/v2/student/rating/total")
	Observable<BaseMoudle<Integer>> getRatingTotal(@Query("uid") String uid);

	//获取直播课奖励
	@GET("api/v2/student/omo/stars")
	Observable<BaseMoudle<ClassGift>> getOmoStars(@Query("uid") String uid,
								  @Query("classId") String classId);

	//获取课程奖励
	@GET("api/v2/student/course/stars")
	Observable<BaseMoudle<ClassGift>> getCourseStars(@Query("uid") String uid,
													  @Query("classId") String classId);

	//获取直播课分享链接
	@GET("api/v2/student/omo/share")
	Observable<BaseMoudle<String>> getOmoShareLink(@Query("classId") String classId,
	                                 @Query("uid") String uid);

	//获取作业分享链接
	@GET("api/v2/student/homework/share")
	Observable<BaseMoudle<String>> getHomeworkShareLink(@Query("uid") String uid,
												   @Query("classId") String classId);

	//获取课程日程
	@GET("api/v2/student/schedule/list")
	Observable<BaseMoudle<List<ClassSchedule>>> getScheduleList(@Query("startTime") String startTime,
															 @Query("uid") String uid);

	//按日期获取上课日程
	@GET("api/v2/student/schedule/date")
	Observable<JsonObject> getScheduleByDate(@Query("startTime") String startTime,
															 @Query("endTime") String endTime,
	                                 @Query("uid") String uid);


	//获取学生二维码
	@GET("api/v2/student/qrcode")
	Observable<BaseMoudle<String>> getStudentQrcode(@Query("uid") String uid);

	//查询作业列表
	@POST("api/v2/student/omo/workList")
	Observable<BaseMoudle> getOmoWorkList(@Body RequestBody details);

	//意见反馈提交
	@POST("api/v2/student/feedback")
	Observable<BaseMoudle> submitFeedback(@Query("userId") String userId,
                                          @Query("userRole") String userRole,
                                          @Query("remarks") String remarks,
                                          @Query("imgOne") String imgOne);

	//医生登录
	@POST("api/v2/doctor/doctorlogin")
	Observable<BaseMoudle<LoginMoudle>> doctorLogin(@Query("id") String id,
	                                                @Query("phone") String phoneNum,
	                                                @Query("code") String verCode);

	//医生登录账号密码登录
	@GET("api/v2/doctor/info")
	Observable<BaseMoudle<DoctorInfo>> getDoctorInfo(@Query("userName") String userName,
	                                                 @Query("passWord") String passWord);

	//查询学生作业
	@POST("api/v2/doctor/queryHomeWorkByStudent")
	Observable<BaseMoudle<List<DoctorHomeWork>>> getHomeWorkByStudent(@Query("homeworkStatus") String workStatus,
				                                                      @Query("studentId") String studentId);

	//根据作业id查询作业信息
	@GET("api/v2/doctor/queryByHomeWorkId")
	Observable<BaseMoudle<DoctorHomeWork>> getDoctorHomeWork(@Query("id") String homeWorkId);

	//提交视频讲解
	@POST("api/v2/doctor/submit")
	Observable<BaseMoudle<List<DoctorHomeWork>>> submitDoctorHomework(@Query("id") String id,
	                                       @Query("videoLink") String videoLink);

	// ---- 唱跳达人（小小歌唱家 / 舞蹈家 / 创作家）与曲库K歌 ----

	//唱跳达人关卡列表
	@GET("api/v2/student/practice/steps")
	Observable<BaseMoudle<PracticeSteps>> getPracticeSteps(@Query("uid") String uid, @Query("lessonId") String lessonId, @Query("classId") String classId);

	//小小歌唱家资源（曲谱、伴奏、原声、上次演唱）
	@GET("api/v2/student/practice/music")
	Observable<BaseMoudle<PracticeMusicResource>> getMusicResource(@Query("uid") String uid, @Query("practiceId") String practiceId, @Query("classId") String classId);

	//提交演唱得分，返回评级与排名
	@POST("api/v2/student/practice/singScore")
	Observable<BaseMoudle<PracticeMusicCheckRecord>> submitSingScore(@Query("uid") String uid, @Query("musicbookId") String musicbookId,
	                                                                 @Query("singTotalScore") String singTotalScore, @Query("singScore") String singScore,
	                                                                 @Query("intonationTotalScore") String intonationTotalScore, @Query("intonationScore") String intonationScore,
	                                                                 @Query("tonalityTotalScore") String tonalityTotalScore, @Query("tonalityScore") String tonalityScore);

	//曲库K歌提交演唱得分
	@POST("api/v2/student/practice/singScore")
	Observable<BaseMoudle<KaraoKeCheckRecord>> submitSingScore(@Query("uid") String uid, @Query("musicbookId") String musicbookId, @Query("entryType") int entryType,
	                                                           @Query("singTotalScore") String singTotalScore, @Query("singScore") String singScore,
	                                                           @Query("intonationTotalScore") String intonationTotalScore, @Query("intonationScore") String intonationScore,
	                                                           @Query("tonalityTotalScore") String tonalityTotalScore, @Query("tonalityScore") String tonalityScore);

	//保存演唱记录（含录音地址与每个音符的得分）
	@POST("api/v2/student/practice/record")
	Observable<BaseMoudle> savePracticeRecord(@Body PracticeMusicDataModel record);

	//小小舞蹈家资源
	@GET("api/v2/student/practice/dance")
	Observable<BaseMoudle<DanceResource>> getDanceResource(@Query("uid") String uid, @Query("practiceId") String practiceId, @Query("classId") String classId);

	//保存舞蹈录制
	@POST("api/v2/student/practice/danceSave")
	Observable<BaseMoudle> saveDance(@Body DanceSave dance, @Query("practiceId") String practiceId, @Query("classId") String classId);

	//小小创作家资源
	@GET("api/v2/student/practice/creative")
	Observable<BaseMoudle<CreativeResource>> getLessonResource(@Query("uid") String uid, @Query("lessonId") String lessonId);

	//合成MV，返回作品id
	@POST("api/v2/student/works/produce")
	Observable<BaseMoudle<String>> synthesize(@Query("uid") String uid, @Query("musicbookId") String musicbookId, @Query("produceType") int produceType,
	                                          @Query("audioId") String audioId, @Query("videoId") String videoId, @Query("entryType") int entryType);

	//作品合成进度
	@GET("api/v2/student/works/status")
	Observable<BaseMoudle<CheackResult>> checkWorksStatus(@Query("uid") String uid, @Query("worksId") String worksId);

	//作品封面列表
	@GET("api/v2/student/works/covers")
	Observable<BaseMoudle<List<CoverResource>>> getCoverList(@Query("uid") String uid);

	//发布作品
	@POST("api/v2/student/works/publish")
	Observable<BaseMoudle> publishDancerWork(@Query("uid") String uid, @Query("worksId") String worksId, @Query("coverId") String coverId);

	//曲库K歌资源
	@GET("api/v2/student/karaoke/resource")
	Observable<BaseMoudle<KaraoKeResource>> getKaraoKeResource(@Query("uid") String uid, @Query("musicbookId") String musicbookId, @Query("entryType") int entryType);

	//曲库K歌创作资源
	@GET("api/v2/student/karaoke/creation")
	Observable<BaseMoudle<KaraoKeWorksResource>> getCreationData(@Query("uid") String uid, @Query("musicbookId") String musicbookId, @Query("entryType") int entryType);

	//曲库K歌舞蹈资源
	@GET("api/v2/student/karaoke/dance")
	Observable<BaseMoudle<com.cybetra.vipsing.modle.karaoke.DanceSave>> getKaraoKeDance(@Query("uid") String uid, @Query("musicbookId") String musicbookId, @Query("entryType") int entryType);

	//下载文件（流）
	@GET
	@Streaming
	Observable<ResponseBody> downloadVideo(@Url String path);

	// Other names the screens use for the calls above.
	default Call<ResponseBody> download(String url) {
		// Alias of downloadFile; the caller still owns the returned Call and must read and close
		// the streamed body.
		return downloadFile(url);
	}

	/**
	 * This method and the next three each forward to getOssToken. Every one of them sends the same
	 * request, takes no arguments and yields the same StsTokenMoudle payload.
	 */
	default Observable<BaseMoudle<StsTokenMoudle>> getPublishInfo() {
		return getOssToken();
	}

	/**
	 * Same request as getOssToken.
	 */
	default Observable<BaseMoudle<StsTokenMoudle>> getUploadInfo() {
		return getOssToken();
	}

	/**
	 * Same request as getOssToken.
	 */
	default Observable<BaseMoudle<StsTokenMoudle>> getUploadUrl() {
		return getOssToken();
	}

	/**
	 * Same request as getOssToken.
	 */
	default Observable<BaseMoudle<StsTokenMoudle>> requestUpload() {
		return getOssToken();
	}

	/**
	 * Forwards to checkWorksStatus with the same arguments. The worksId passed here is the id
	 * string that synthesize returns.
	 */
	default Observable<BaseMoudle<CheackResult>> checkSynthesis(String uid, String worksId) {
		return checkWorksStatus(uid, worksId);
	}

	/**
	 * Forwards to publishDancerWork, so publishing a cover and publishing a work are the same
	 * request carrying uid, worksId and coverId.
	 */
	default Observable<BaseMoudle> publishCover(String uid, String worksId, String coverId) {
		return publishDancerWork(uid, worksId, coverId);
	}
}
