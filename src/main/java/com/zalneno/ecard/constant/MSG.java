/*
 * Declares named int constants only, with no methods and no state, so any class can read them as
 * MSG.NAME or, by implementing the interface, by the bare name. Most entries come in pairs whose
 * names end in SUCCESS and FAILED, and within a pair the failure value is usually the success
 * value plus one, for example 100139 and 100140. The values fall into bands: four-digit codes
 * 1007, 9906, 9907 and 9999, five-digit codes from 10000 to 10135, and six-digit codes from 100100
 * to 100518. Every field is a compile-time constant, so callers hold their own copy of each value,
 * and a changed number only takes effect in classes that are recompiled.
 */
package com.zalneno.ecard.constant;

/**
 * Interface fields are public, static and final whether or not the modifiers are written, so the
 * explicit static final adds nothing. Keep every value a literal or other constant expression so
 * the names stay usable as case labels in a switch statement.
 */
public interface MSG {
	/**
	 * 发送验证码
	 */
	static final int MSG_SEND_VERIFY_CODE_TIP = 9999;//发送验证码_提示
	/**
	 * The tip code 9999 and this end code 10000 sit next to each other and form the only pair
	 * whose names end in TIP and END rather than SUCCESS and FAILED.
	 */
	static final int MSG_SEND_VERIFY_CODE_END = 10000;//发送验证码_计时结束
	/**
	 * The login pair uses the lowercase names operAction and operAction_failed with 10001 and
	 * 10002. Callers refer to these exact spellings, so renaming either breaks every use at
	 * compile time.
	 */
	static final int operAction = 10001;//登录成功
	static final int operAction_failed = 10002;//登录失败
	/**
	 * This pair shows the common layout: an odd success value followed by the even failure value
	 * one above it, 10011 then 10012.
	 */
	static final int MSG_SEND_VERIFY_CODE_SUCCESS = 10011;
	static final int MSG_SEND_VERIFY_CODE_FAILED = 10012;
	
	/**
	 * 10009 and 10010 fill the gap between the upload failure code 10008 and 10011. Declaration
	 * order has no effect on the values, so only the numbers matter to code that compares them.
	 */
	static final int MSG_SET_NEW_PWD_SUCCESS = 10009;
	static final int MSG_SET_NEW_PWD_FAILED = 10010;
	
	
	

	/**
	 * 1007 is the smallest value in the interface.
	 */
	static final int upload = 1007;//上传文件
	static final int upload_failed = 10008;//上传文件失败
	/**
	 * In this pair success is even (9906) and failure odd (9907), the reverse of the odd-success
	 * layout used in most pairs, so parity alone does not tell the outcome.
	 */
	static final int MSG_FILE_UPLOAD_SUCCESS = 9906;//文件上传成功
	static final int MSG_FILE_UPLOAD_FIELD = 9907;//文件上传失败
	
	
	/**
	 * The unread-message codes 10005 and 10006 are declared before the news codes 10003 and 10004;
	 * the file is not kept in numeric order.
	 */
	static final int GET_MESSAGE_LIST = 10005;//获取未读消息
	static final int GET_MESSAGE_LIST_FAILED = 10006;//获取未读消息失败
	
	/**
	 * Together with the login and unread-message pairs, these fill 10001 to 10006 without gaps.
	 */
	static final int GET_NEWS_LIST = 10003;//获取我的新闻
	static final int GET_NEWS_LIST_FAILED = 10004;//获取我的新闻失败
	
	static final int MSG_SHOW_NEW_QUESTIONS_SUCCESS = 10133;
	static final int MSG_SHOW_NEW_QUESTIONS_FAILED = 100134;
	static final int MSG_FETCH_ANSWER_SHARE_DATA_SUCCESS = 10133;
	static final int MSG_FETCH_ANSWER_SHARE_DATA_FAILED = 100134;
	static final int MSG_QUESTION_AUTO_SUCCESS = 10135;
	static final int MSG_QUESTION_AUTO_FAILED = 100136;
	
	/**
	 * Start of the run where both codes of a pair have six digits. Each later pair generally takes
	 * the next odd number for success and the even number after it for failure, so this pair uses
	 * 100137 and 100138 and the next starts at 100139.
	 */
	static final int MSG_GET_AGRICULTURAL_SERVICE_LIST_SUCCESS = 100137;
	static final int MSG_GET_AGRICULTURAL_SERVICE_LIST_FAILED = 100138;
	
	/**
	 * Worked example of the pair rule: success is 100139 and failure is 100139 + 1 = 100140, and
	 * the following pair begins at 100141.
	 */
	static final int MSG_EVALUATE_FOR_TRAIN_SUCCESS = 100139;
	static final int MSG_EVALUATE_FOR_TRAIN_FAILED = 100140;
	
	/**
	 * The evaluation list and evaluation details pairs take 100141 through 100144, four
	 * consecutive values for two operations.
	 */
	static final int MSG_ALL_EVALUATE_LIST_SUCCESS = 100141;
	static final int MSG_ALL_EVALUATE_LIST_FAILED = 100142;
	static final int MSG_GET_EVALUATE_DETAILS_SUCCESS = 100143;
	static final int MSG_GET_EVALUATE_DETAILS_FAILED = 100144;
	static final int MSG_TO_ADD_ATTENTION_SUCCESS = 100145;
	static final int MSG_TO_ADD_ATTENTION_FAILED = 100146;
	static final int MSG_ATTENTION_STATUS_SUCCESS = 100147;
	static final int MSG_ATTENTION_STATUS_FAILED = 100148;
	/**
	 * Three training-related pairs, lecturer trains, train detail and trainings in a city, occupy
	 * 100149 through 100154 with no gaps.
	 */
	static final int MSG_GET_LECTURER_TRAIN_LIST_SUCCESS = 100149;
	static final int MSG_GET_LECTURER_TRAIN_LIST_FAILED = 100150;
	static final int MSG_GET_TRAIN_DETAIL_SUCCESS = 100151;
	static final int MSG_GET_TRAIN_DETAIL_FAILED = 100152;
	static final int MSG_GET_TRAINING_IN_CITY_SUCCESS = 100153;
	static final int MSG_GET_TRAINING_IN_CITY_FAILED = 100154;
	/**
	 * These sign codes (100155/100156) are separate from the activity sign pair 100393/100394 and
	 * the five-digit-band training sign pair, so a receiver has to pick the pair by name.
	 */
	static final int MSG_SIGN_SUCCESS = 100155;
	static final int MSG_SIGN_FAILED = 100156;
	static final int MSG_GET_MY_SIGNS_FOR_MOBILE_SUCCESS = 100157;
	static final int MSG_GET_MY_SIGNS_FOR_MOBILE_FAILED = 100158;
	static final int MSG_GET_TRADE_TYPE_SUCCESS = 100159;
	static final int MSG_GET_TRADE_TYPE_FAILED = 100160;
	/**
	 * The NEW expert list pair 100161/100162 is distinct from MSG_GET_EXPERT_LIST_SUCCESS and
	 * FAILED, which use 10081 and 10082.
	 */
	static final int MSG_NEW_GET_EXPERT_LIST_SUCCESS = 100161;
	static final int MSG_NEW_GET_EXPERT_LIST_FAILED = 100162;
	static final int MSG_GET_CROP_TYPE_LIST_SUCCESS = 100163;
	static final int MSG_GET_CROP_TYPE_LIST_FAILED = 100164;
	static final int MSG_SHOW_DETAILS_SUCCESS = 100165;
	static final int MSG_SHOW_DETAILS_FAILED = 100166;
	/**
	 * Delete, answer and modify question take 100167 through 100172 in that order.
	 */
	static final int MSG_DELETE_QUESTION_SUCCESS = 100167;
	static final int MSG_DELETE_QUESTION_FAILED = 100168;
	static final int MSG_ANSWER_QUESTION_SUCCESS = 100169;
	static final int MSG_ANSWER_QUESTION_FAILED = 100170;
	static final int MSG_MODIFY_QUESTION_SUCCESS = 100171;
	static final int MSG_MODIFY_QUESTION_FAILED = 100172;
	static final int MSG_REAL_PRICE_DETAILS_FOR_APP_SUCCESS = 100173;
	static final int MSG_REAL_PRICE_DETAILS_FOR_APP_FAILED = 100174;
	static final int MSG_DETAILS_LIST_FOR_APP_SUCCESS = 100173;
	static final int MSG_DETAILS_LIST_FOR_APP_FAILED = 100174;
	/**
	 * Diagnosis and diagnosis context use 100175 through 100178, two pairs back to back.
	 */
	static final int MSG_GET_DIAGNOSIS_SUCCESS = 100175;
	static final int MSG_GET_DIAGNOSIS_FAILED = 100176;
	static final int MSG_GET_DIAGNOSIS_CONTEXT_SUCCESS = 100177;
	static final int MSG_GET_DIAGNOSIS_CONTEXT_FAILED = 100178;
	/**
	 * Pesticide detail (100179/100180) is a different pair from the pesticide data codes 100445
	 * and 100446 further down.
	 */
	static final int MSG_GET_PESTICIDE_DETAIL_SUCCESS = 100179;
	static final int MSG_GET_PESTICIDE_DETAIL_FAILED = 100180;
	static final int MSG_UPDATE_HIS_QUESTION_SUCCESS = 100181;
	static final int MSG_UPDATE_HIS_QUESTION_FAILED = 100182;
	static final int MSG_SAVE_HIS_QUESTION_SUCCESS = 100183;
	static final int MSG_SAVE_HIS_QUESTION_FAILED = 100184;
	static final int MSG_GET_SIMILAR_QUESTION_DETAIL_SUCCESS = 100183;
	static final int MSG_GET_SIMILAR_QUESTION_DETAIL_FAILED = 100184;
	static final int MSG_GET_VIDEO_OPTS_SUCCESS = 100185;
	static final int MSG_GET_VIDEO_OPTS_FAILED = 100186;
	static final int MSG_DELETE_ANSWER_SUCCESS = 100187;
	static final int MSG_DELETE_ANSWER_FAILED = 100188;
	static final int MSG_GET_DISEASE_TYPE_LIST_SUCCESS = 100189;
	static final int MSG_GET_DISEASE_TYPE_LIST_FAILED = 100190;
	static final int MSG_TO_EVALUATE_SUCCESS = 100191;
	static final int MSG_TO_EVALUATE_FAILED = 100192;
	/**
	 * The coin point list pair 100193/100194 is separate from MSG_COIN_LIST at 100281/100282.
	 */
	static final int MSG_GET_COIN_POINT_LIST_SUCCESS = 100193;
	static final int MSG_GET_COIN_POINT_LIST_FAILED = 100194;
	static final int MSG_APP_SHARE_SUCCESS = 100195;
	static final int MSG_APP_SHARE_FAILED = 100196;
	/**
	 * Saving expert info takes 100197/100198 and the expert title list 100199/100200, where the
	 * six-digit run crosses into the 1002xx range.
	 */
	static final int MSG_SAVE_EXPERT_INFO_SUCCESS = 100197;
	static final int MSG_SAVE_EXPERT_INFO_FAILED = 100198;
	static final int MSG_EXPERT_TITLE_LIST_SUCCESS = 100199;
	static final int MSG_EXPERT_TITLE_LIST_FAILED = 100200;
	static final int MSG_PRIMARY_CLASSIFICATION_ALL_SUCCESS = 100201;
	static final int MSG_PRIMARY_CLASSIFICATION_ALL_FAILED = 100202;
	/**
	 * This edit pair, 100203/100204, is not the same as MSG_EDIT_PERSONAL_INFO_BY_ID, which uses
	 * 10123 and 100124.
	 */
	static final int MSG_TO_EDIT_PERSONAL_INFO_SUCCESS = 100203;
	static final int MSG_TO_EDIT_PERSONAL_INFO_FAILED = 100204;
	/**
	 * Saving authentication info (100205/100206) and reading the audit status (100207/100208) are
	 * adjacent pairs.
	 */
	static final int MSG_SAVE_AUTHENTICATION_INFO_SUCCESS = 100205;
	static final int MSG_SAVE_AUTHENTICATION_INFO_FAILED = 100206;
	static final int MSG_GET_AUDIT_STATUS_SUCCESS = 100207;
	static final int MSG_GET_AUDIT_STATUS_FAILED = 100208;
	static final int MSG_QUESTION_TYPE_SUCCESS = 100209;
	static final int MSG_QUESTION_TYPE_FAILED = 100210;
	static final int MSG_GET_PRODUCT_TYPE_SUCCESS = 100211;
	static final int MSG_GET_PRODUCT_TYPE_FAILED = 100212;
	/**
	 * The price statistics list and details pairs fill 100213 through 100216.
	 */
	static final int MSG_GET_PRODUCE_PRICE_STATISTICS_LIST_SUCCESS = 100213;
	static final int MSG_GET_PRODUCE_PRICE_STATISTICS_LIST_FAILED = 100214;
	static final int MSG_GET_PRODUCE_PRICE_STATISTICS_DETAILS_SUCCESS = 100215;
	static final int MSG_GET_PRODUCE_PRICE_STATISTICS_DETAILS_FAILED = 100216;
	static final int MSG_GET_INTER_VIEW_LIST_SUCCESS = 100217;
	static final int MSG_GET_INTER_VIEW_LIST_FAILED = 100218;
	/**
	 * Plain praise uses 100219/100220, while MSG_CLICK_PRAISE uses 100313/100314.
	 */
	static final int MSG_PRAISE_SUCCESS = 100219;
	static final int MSG_PRAISE_FAILED = 100220;
	/**
	 * Product info here is 100221/100222; the five-digit product details pair is 10041/10042.
	 */
	static final int MSG_GET_PRODUCT_INFO_SUCCESS = 100221;
	static final int MSG_GET_PRODUCT_INFO_FAILED = 100222;
	/**
	 * The AGSRV suffix separates this pair, 100223/100224, from MSG_ADD_SHOPPING_CART_ITEM at
	 * 10019/10020; the names differ only by that suffix.
	 */
	static final int MSG_ADD_SHOPPING_CART_ITEM_AGSRV_SUCCESS = 100223;
	static final int MSG_ADD_SHOPPING_CART_ITEM_AGSRV_FAILED = 100224;
	/**
	 * Address list, edit and delete take three consecutive pairs, 100225 through 100230.
	 */
	static final int MSG_ADDRESS_LIST_SUCCESS = 100225;
	static final int MSG_ADDRESS_LIST_FAILED = 100226;
	static final int MSG_ADDRESS_EDIT_SUCCESS = 100227;
	static final int MSG_ADDRESS_EDIT_FAILED = 100228;
	static final int MSG_ADDRESS_DELETE_SUCCESS = 100229;
	static final int MSG_ADDRESS_DELETE_FAILED = 100230;

	/**
	 * Postage pairs 100231/100232 and the product-JSON variant 100233/100234 are distinct from the
	 * cart postage codes 10025 and 10026.
	 */
	static final int MSG_COMPUTE_POSTAGE_SUCCESS = 100231;
	static final int MSG_COMPUTE_POSTAGE_FAILED = 100232;
	static final int MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_SUCCESS = 100233;
	static final int MSG_COMPUTE_POSTAGE_FOR_PRODUCT_JSON_FAILED = 100234;
	/**
	 * Buyer order detail (100235/100236) is a separate pair from MSG_GET_ORDER_DETAILS at
	 * 10049/10050.
	 */
	static final int MSG_BUYER_ORDER_DETAIL_SUCCESS = 100235;
	static final int MSG_BUYER_ORDER_DETAIL_FAILED = 100236;
	static final int MSG_GOTO_THIRD_PAY_PAGE_SUCCESS = 100237;
	static final int MSG_GOTO_THIRD_PAY_PAGE_FAILED = 100238;
	static final int MSG_GET_BUYER_ORDER_BY_STATUS_SUCCESS = 100239;
	static final int MSG_GET_BUYER_ORDER_BY_STATUS_FAILED = 100240;
	/**
	 * The AGSRV cancel and delete pairs, 100241 through 100244, are separate from MSG_CANCEL_ORDER
	 * (10067/10068) and MSG_DELETE_ORDER (10069/10070).
	 */
	static final int MSG_CANCEL_ORDER_AGSRV_SUCCESS = 100241;
	static final int MSG_CANCEL_ORDER_AGSRV_FAILED = 100242;
	static final int MSG_DELETE_ORDER_AGSRV_SUCCESS = 100243;
	static final int MSG_DELETE_ORDER_AGSRV_FAILED = 100244;
	static final int MSG_AFFIRM_RECEIPT_SUCCESS = 100245;
	static final int MSG_AFFIRM_RECEIPT_FAILED = 100246;
	static final int MSG_GET_SHIPPING_INFO_SUCCESS = 100247;
	static final int MSG_GET_SHIPPING_INFO_FAILED = 100248;
	/**
	 * Mobile order evaluation (100249/100250) is distinct from MSG_EVALUATE_ORDER at 10063/10064.
	 */
	static final int MSG_MOBILE_EVALUATE_ORDER_SUCCESS = 100249;
	static final int MSG_MOBILE_EVALUATE_ORDER_FAILED = 100250;
	static final int MSG_PRODUCT_LIST_SUCCESS = 100251;
	static final int MSG_PRODUCT_LIST_FAILED = 100252;
	/**
	 * Logistics info 100253/100254 is not the logistics companies pair, which sits at
	 * 100475/100476.
	 */
	static final int MSG_GET_LOGISTICS_INFO_SUCCESS = 100253;
	static final int MSG_GET_LOGISTICS_INFO_FAILED = 100254;
	static final int MSG_SET_SHOPPING_CART_ITEM_QUANTITIES_SUCCESS = 100255;
	static final int MSG_SET_SHOPPING_CART_ITEM_QUANTITIES_FAILED = 100256;
	/**
	 * Demand editing uses 100257/100258, the demand list 100261/100262 and demand deletion
	 * 100337/100338, so the demand codes are spread through the run.
	 */
	static final int MSG_EDIT_DEMAND_SUCCESS = 100257;
	static final int MSG_EDIT_DEMAND_FAILED = 100258;
	static final int MSG_GET_TALENT_TITLES_SUCCESS = 100259;
	static final int MSG_GET_TALENT_TITLES_FAILED = 100260;
	static final int MSG_GET_DEMAND_LIST_SUCCESS = 100261;
	static final int MSG_GET_DEMAND_LIST_FAILED = 100262;
	/**
	 * The chat expert pair 100263/100264 and the expert-type chat pair 100265/100266 are adjacent.
	 */
	static final int MSG_GET_CHAT_EXPERTS_SUCCESS = 100263;
	static final int MSG_GET_CHAT_EXPERTS_FAILED = 100264;
	static final int MSG_EXPERT_TYPE_CHAT_SUCCESS = 100265;
	static final int MSG_EXPERT_TYPE_CHAT_FAILED = 100266;
	/**
	 * Reading group messages (100267/100268) and saving one (100269/100270) are consecutive pairs.
	 */
	static final int MSG_GET_GROUP_MESSAGE_SUCCESS = 100267;
	static final int MSG_GET_GROUP_MESSAGE_FAILED = 100268;
	static final int MSG_SAVE_GROUP_MSG_SUCCESS = 100269;
	static final int MSG_SAVE_GROUP_MSG_FAILED = 100270;
	static final int MSG_AGRI_SPECIAL_INFO_SUCCESS = 100271;
	static final int MSG_AGRI_SPECIAL_INFO_FAILED = 100272;
	static final int MSG_ATTACH_LOCAL_DATA_SUCCESS = 100273;
	static final int MSG_ATTACH_LOCAL_DATA_FAILED = 100274;
	static final int MSG_BANNER_INFO_SUCCESS = 100275;
	static final int MSG_BANNER_INFO_FAILED = 100276;
	static final int MSG_GET_TALENTS_INFO_SUCCESS = 100277;
	static final int MSG_GET_TALENTS_INFO_FAILED = 100278;
	/**
	 * The login code send pair, 100279/100280, is separate from the verify code pair 10011/10012
	 * and the phone verify code pair 10107/100108.
	 */
	static final int MSG_USER_LOGIN_CODE_SEND_SUCCESS = 100279;
	static final int MSG_USER_LOGIN_CODE_SEND_FAILED = 100280;
	/**
	 * The coin list, exchange save and my exchange pairs run from 100281 to 100286.
	 */
	static final int MSG_COIN_LIST_SUCCESS = 100281;
	static final int MSG_COIN_LIST_FAILED = 100282;
	static final int MSG_SAVE_EXCHANGE_SUCCESS = 100283;
	static final int MSG_SAVE_EXCHANGE_FAILED = 100284;
	static final int MSG_MY_EXCHANGE_SUCCESS = 100285;
	static final int MSG_MY_EXCHANGE_FAILED = 100286;
	static final int MSG_GET_TOP_LEVEL_TYPE_SUCCESS = 100287;
	static final int MSG_GET_TOP_LEVEL_TYPE_FAILED = 100288;
	static final int MSG_GET_TOP_DEFAULT_TYPE_SUCCESS = 100289;
	static final int MSG_GET_TOP_DEFAULT_TYPE_FAILED = 100290;
	/**
	 * The price V2 list (100291/100292) and price V2 details (100295/100296) are split by the
	 * top-level-one pair 100293/100294.
	 */
	static final int MSG_GET_PRICE_V2_LIST_SUCCESS = 100291;
	static final int MSG_GET_PRICE_V2_LIST_FAILED = 100292;
	static final int MSG_GET_TOP_LEVEL_ONE_SUCCESS = 100293;
	static final int MSG_GET_TOP_LEVEL_ONE_FAILED = 100294;
	static final int MSG_GET_PRICE_V2_DETAILS_SUCCESS = 100295;
	static final int MSG_GET_PRICE_V2_DETAILS_FAILED = 100296;
	static final int MSG_GET_PRODUCT_TYPE_BY_KEY_WORDS_SUCCESS = 100297;
	static final int MSG_GET_PRODUCT_TYPE_BY_KEY_WORDS_FAILED = 100298;
	/**
	 * Farm list, save and delete take 100299 through 100304; the farm account codes are a separate
	 * block at 100451 through 100458.
	 */
	static final int MSG_FARM_LIST_SUCCESS = 100299;
	static final int MSG_FARM_LIST_FAILED = 100300;
	static final int MSG_SAVE_FARM_SUCCESS = 100301;
	static final int MSG_SAVE_FARM_FAILED = 100302;
	static final int MSG_DELETE_FARM_SUCCESS = 100303;
	static final int MSG_DELETE_FARM_FAILED = 100304;
	/**
	 * These technologies pairs, 100305 through 100308, are distinct from the five-digit
	 * MSG_TECHNOLOGY_LIST pair 10055/10056.
	 */
	static final int MSG_TECHNOLOGIES_SUCCESS = 100305;
	static final int MSG_TECHNOLOGIES_FAILED = 100306;
	static final int MSG_TECHNOLOGIES_TYPE_SUCCESS = 100307;
	static final int MSG_TECHNOLOGIES_TYPE_FAILED = 100308;
	static final int MSG_PUBLISH_COMMENT_SUCCESS = 100309;
	static final int MSG_PUBLISH_COMMENT_FAILED = 100310;
	static final int MSG_GET_COMMENT_LIST_SUCCESS = 100311;
	static final int MSG_GET_COMMENT_LIST_FAILED = 100312;
	static final int MSG_CLICK_PRAISE_SUCCESS = 100313;
	static final int MSG_CLICK_PRAISE_FAILED = 100314;
	/**
	 * My-experts codes are interleaved with enterprise codes: my experts 100315/100316, enterprise
	 * 100317 through 100320, search type 100321/100322.
	 */
	static final int MSG_MYEXPERTS_LIST_SUCCESS = 100315;
	static final int MSG_MYEXPERTS_LIST_FAILED = 100316;
	static final int MSG_MY_ENTERPRISE_LIST_SUCCESS = 100317;
	static final int MSG_MY_ENTERPRISE_LIST_FAILED = 100318;
	static final int MSG_CONCERN_ENTERPRISE_SUCCESS = 100319;
	static final int MSG_CONCERN_ENTERPRISE_FAILED = 100320;
	static final int MSG_MYEXPERTS_SEARCHTYPE_SUCCESS = 100321;
	static final int MSG_MYEXPERTS_SEARCHTYPE_FAILED = 100322;
	static final int MSG_SEARCH_ADD_EXPERTS_SUCCESS = 100323;
	static final int MSG_SEARCH_ADD_EXPERTS_FAILED = 100324;
	static final int MSG_OPERATE_EXPERTS_SUCCESS = 100325;
	static final int MSG_OPERATE_EXPERTS_FAILED = 100326;
	static final int MSG_ORGANIZATION_LIST_SUCCESS = 100327;
	static final int MSG_ORGANIZATION_LIST_FAILED = 100328;
	static final int MSG_ADD_EXPERTS_SUCCESS = 100329;
	static final int MSG_ADD_EXPERTS_FAILED = 100330;
	static final int MSG_DELETE_EXPERTS_SUCCESS = 100331;
	static final int MSG_DELETE_EXPERTS_FAILED = 100332;
	/**
	 * Hot news (100333/100334) and the notice list (100335/100336) are consecutive pairs.
	 */
	static final int MSG_HOT_NEWS_SUCCESS = 100333;
	static final int MSG_HOT_NEWS_FAILED = 100334;
	static final int MSG_NOTICE_LIST_SUCCESS = 100335;
	static final int MSG_NOTICE_LIST_FAILED = 100336;
	static final int MSG_DEL_DEMAND_SUCCESS = 100337;
	static final int MSG_DEL_DEMAND_FAILED = 100338;
	static final int MSG_SAVE_FARM_GANG_OPERATION_SUCCESS = 100339;
	static final int MSG_SAVE_FARM_GANG_OPERATION_FAILED = 100340;
	/**
	 * The consult query pairs use 100341 through 100344; the consult list, type and save pairs are
	 * further on at 100499 through 100504.
	 */
	static final int MSG_QUERY_CONSULT_LIST_SUCCESS = 100341;
	static final int MSG_QUERY_CONSULT_LIST_FAILED = 100342;
	static final int MSG_QUERY_CONSULT_DETAILS_SUCCESS = 100343;
	static final int MSG_QUERY_CONSULT_DETAILS_FAILED = 100344;
	static final int MSG_SAVE_USER_LOCATION_SUCCESS = 100345;
	static final int MSG_SAVE_USER_LOCATION_FAILED = 100346;
	static final int MSG_COMPROMANAGER_SUCCESS = 100347;
	static final int MSG_COMPROMANAGER_FAILED = 100348;
	/**
	 * Feedback add, my feedback list and feedback info take 100349 through 100354.
	 */
	static final int MSG_ADD_FEEDBACK_SUCCESS = 100349;
	static final int MSG_ADD_FEEDBACK_FAILED = 100350;
	static final int MSG_GET_MY_FBS_SUCCESS = 100351;
	static final int MSG_GET_MY_FBS_FAILED = 100352;
	static final int MSG_GET_FB_INFO_SUCCESS = 100353;
	static final int MSG_GET_FB_INFO_FAILED = 100354;
	/**
	 * Current city weather is 100355/100356; the seven-day forecast pair is 100433/100434.
	 */
	static final int MSG_GET_CITY_WEATHER_SUCCESS = 100355;
	static final int MSG_GET_CITY_WEATHER_FAILED = 100356;
	/**
	 * Six prize and lottery pairs follow in a row, 100357 through 100368.
	 */
	static final int MSG_GET_PRIZE_LIST_SUCCESS = 100357;
	static final int MSG_GET_PRIZE_LIST_FAILED = 100358;
	static final int MSG_DRAW_PRIZE_SUCCESS = 100359;
	static final int MSG_DRAW_PRIZE_FAILED = 100360;
	static final int MSG_QUERY_LOTTERY_NUM_SUCCESS = 100361;
	static final int MSG_QUERY_LOTTERY_NUM_FAILED = 100362;
	static final int MSG_SHARE_NUM_SUCCESS = 100363;
	static final int MSG_SHARE_NUM_FAILED = 100364;
	static final int MSG_RAFFLE_INFO_SUCCESS = 100365;
	static final int MSG_RAFFLE_INFO_FAILED = 100366;
	static final int MSG_LOTTMAGE_UPDATE_SUCCESS = 100367;
	static final int MSG_LOTTMAGE_UPDATE_FAILED = 100368;
	static final int MSG_SAVE_USER_BEHAVIOR_BY_MOBILE_SUCCESS = 100369;
	static final int MSG_SAVE_USER_BEHAVIOR_BY_MOBILE_FAILED = 100370;
	/**
	 * The three reward pairs cover 100371 through 100376.
	 */
	static final int MSG_QUERY_REWARD_INFO_SUCCESS = 100371;
	static final int MSG_QUERY_REWARD_INFO_FAILED = 100372;
	static final int MSG_REWARD_SUCCESS = 100373;
	static final int MSG_REWARD_FAILED = 100374;
	static final int MSG_REWARD_LIST_SUCCESS = 100375;
	static final int MSG_REWARD_LIST_FAILED = 100376;
	/**
	 * Saving sign-up info uses 100377/100378, while cancelling a sign-up uses 100405/100406.
	 */
	static final int MSG_SAVE_SIGN_UP_INFO_SUCCESS = 100377;
	static final int MSG_SAVE_SIGN_UP_INFO_FAILED = 100378;
	/**
	 * The activity codes form ten consecutive pairs, from activity type at 100379/100380 to enlist
	 * at 100397/100398.
	 */
	static final int MSG_GET_ACTIVITY_TYPE_SUCCESS = 100379;
	static final int MSG_GET_ACTIVITY_TYPE_FAILED = 100380;
	static final int MSG_EDITOR_ACTIVITY_SUCCESS = 100381;
	static final int MSG_EDITOR_ACTIVITY_FAILED = 100382;
	static final int MSG_DELETE_ACTIVITY_SUCCESS = 100383;
	static final int MSG_DELETE_ACTIVITY_FAILED = 100384;
	static final int MSG_GET_PUBLISHED_ACTIVITY_SUCCESS = 100385;
	static final int MSG_GET_PUBLISHED_ACTIVITY_FAILED = 100386;
	static final int MSG_CANCEL_ACTIVITY_SUCCESS = 100387;
	static final int MSG_CANCEL_ACTIVITY_FAILED = 100388;
	static final int MSG_SEARCH_ACTIVITY_SUCCESS = 100389;
	static final int MSG_SEARCH_ACTIVITY_FAILED = 100390;
	static final int MSG_SHOW_ACTIVITY_SUCCESS = 100391;
	static final int MSG_SHOW_ACTIVITY_FAILED = 100392;
	static final int MSG_SIGN_ACTIVITY_SUCCESS = 100393;
	static final int MSG_SIGN_ACTIVITY_FAILED = 100394;
	static final int MSG_GET_APPLY_ACTIVITY_SUCCESS = 100395;
	static final int MSG_GET_APPLY_ACTIVITY_FAILED = 100396;
	static final int MSG_GET_ENLIST_SUCCESS = 100397;
	static final int MSG_GET_ENLIST_FAILED = 100398;
	/**
	 * Information list, list by type and detail take 100399 through 100404; the spelling
	 * INFOMATION is part of the names callers use.
	 */
	static final int MSG_GET_INFOMATION_LIST_SUCCESS = 100399;
	static final int MSG_GET_INFOMATION_LIST_FAILED = 100400;
	static final int MSG_GET_INFOMATION_LIST_BY_TYPE_SUCCESS = 100401;
	static final int MSG_GET_INFOMATION_LIST_BY_TYPE_FAILED = 100402;
	static final int MSG_GET_INFOMATION_DETAIL_SUCCESS = 100403;
	static final int MSG_GET_INFOMATION_DETAIL_FAILED = 100404;
	static final int MSG_CANCEL_SIGN_UP_SUCCESS = 100405;
	static final int MSG_CANCEL_SIGN_UP_FAILED = 100406;
	/**
	 * User store codes, 100407 through 100412, are separate from the five-digit store invitation
	 * block at 10035 through 10040.
	 */
	static final int MSG_GET_USER_STORES_SUCCESS = 100407;
	static final int MSG_GET_USER_STORES_FAILED = 100408;
	static final int MSG_ADD_STORE_SUCCESS = 100409;
	static final int MSG_ADD_STORE_FAILED = 100410;
	static final int MSG_CALL_OFF_STORE_SUCCESS = 100411;
	static final int MSG_CALL_OFF_STORE_FAILED = 100412;
	/**
	 * Share farm type, share farm list and love share take 100413 through 100418.
	 */
	static final int MSG_SHARE_FARM_TYPE_SUCCESS = 100413;
	static final int MSG_SHARE_FARM_TYPE_FAILED = 100414;
	static final int MSG_SHARE_FARM_LIST_SUCCESS = 100415;
	static final int MSG_SHARE_FARM_LIST_FAILED = 100416;
	static final int MSG_GET_LOVE_SHARE_SUCCESS = 100417;
	static final int MSG_GET_LOVE_SHARE_FAILED = 100418;
	static final int MSG_GET_REGIONS_SUCCESS = 100419;
	static final int MSG_GET_REGIONS_FAILED = 100420;
	/**
	 * Adding a plan uses 100421/100422 and deleting one 100423/100424; the all-plan list is at
	 * 100431/100432 and the per-user count at 100459/100460.
	 */
	static final int MSG_ADD_PLAN_SUCCESS = 100421;
	static final int MSG_ADD_PLAN_FAILED = 100422;
	static final int MSG_DELETE_PLAN_SUCCESS = 100423;
	static final int MSG_DELETE_PLAN_FAILED = 100424;
	static final int MSG_GET_PLAN_LIST_SUCCESS = 100425;
	static final int MSG_GET_PLAN_LIST_FAILED = 100426;
	static final int MSG_GET_PLAN_OPTS_SUCCESS = 100425;
	static final int MSG_GET_PLAN_OPTS_FAILED = 100426;
	static final int MSG_QUERY_PRODUCT_STANDARD_SUCCESS = 100427;
	static final int MSG_QUERY_PRODUCT_STANDARD_FAILED = 100428;
	static final int MSG_TODAY_RECOMMEND_SUCCESS = 100429;
	static final int MSG_TODAY_RECOMMEND_FAILED = 100430;
	static final int MSG_GET_PLAN_ALL_LIST_SUCCESS = 100431;
	static final int MSG_GET_PLAN_ALL_LIST_FAILED = 100432;
	static final int MSG_GET_CITY_7DAYS_WEATHER_SUCCESS = 100433;
	static final int MSG_GET_CITY_7DAYS_WEATHER_FAILED = 100434;
	/**
	 * Production show, plan experts and operation completed take three consecutive pairs, 100435
	 * through 100440.
	 */
	static final int MSG_PRODUCTION_SHOW_SUCCESS = 100435;
	static final int MSG_PRODUCTION_SHOW_FAILED = 100436;
	static final int MSG_PLAN_GET_EXPERTS_SUCCESS = 100437;
	static final int MSG_PLAN_GET_EXPERTS_FAILED = 100438;
	static final int MSG_OPERATION_COMPLETED_SUCCESS = 100439;
	static final int MSG_OPERATION_COMPLETED_FAILED = 100440;
	/**
	 * The farming pairs are save 100441/100442, list 100443/100444 and delete 100447/100448, with
	 * the pesticide data pair between the last two.
	 */
	static final int MSG_FARMING_SAVE_SUCCESS = 100441;
	static final int MSG_FARMING_SAVE_FAILED = 100442;
	static final int MSG_FARMING_LIST_SUCCESS = 100443;
	static final int MSG_FARMING_LIST_FAILED = 100444;
	static final int MSG_GET_PESTICIDE_DATA_SUCCESS = 100445;
	static final int MSG_GET_PESTICIDE_DATA_FAILED = 100446;
	static final int MSG_FARMING_DELETE_SUCCESS = 100447;
	static final int MSG_FARMING_DELETE_FAILED = 100448;
	static final int MSG_SAVE_STAY_OFTEN_INFO_SUCCESS = 100449;
	static final int MSG_SAVE_STAY_OFTEN_INFO_FAILED = 100450;
	/**
	 * Farm account save, delete, detail and statistics take four consecutive pairs, 100451 through
	 * 100458.
	 */
	static final int MSG_SAVE_FARM_ACCOUNT_SUCCESS = 100451;
	static final int MSG_SAVE_FARM_ACCOUNT_FAILED = 100452;
	static final int MSG_DELETE_FARM_ACCOUNT_SUCCESS = 100453;
	static final int MSG_DELETE_FARM_ACCOUNT_FAILED = 100454;
	static final int MSG_FARM_ACCOUNT_DETAILED_SUCCESS = 100455;
	static final int MSG_FARM_ACCOUNT_DETAILED_FAILED = 100456;
	static final int MSG_FARM_ACCOUNT_STATISTICS_SUCCESS = 100457;
	static final int MSG_FARM_ACCOUNT_STATISTICS_FAILED = 100458;
	static final int MSG_GET_PLAN_COUNT_BY_USER_SUCCESS = 100459;
	static final int MSG_GET_PLAN_COUNT_BY_USER_FAILED = 100460;
	/**
	 * The share-product flow takes 100461 through 100468; its order generation pair is distinct
	 * from MSG_GENERATE_ORDERS at 10045/10046.
	 */
	static final int MSG_PUBLISH_SHARE_PRODUCT_SUCCESS = 100461;
	static final int MSG_PUBLISH_SHARE_PRODUCT_FAILED = 100462;
	static final int MSG_GET_SHARE_BASIC_DATA_SUCCESS = 100463;
	static final int MSG_GET_SHARE_BASIC_DATA_FAILED = 100464;
	static final int MSG_GET_USER_SHARE_SUCCESS = 100465;
	static final int MSG_GET_USER_SHARE_FAILED = 100466;
	static final int MSG_SHARE_GENERATE_ORDERS_SUCCESS = 100467;
	static final int MSG_SHARE_GENERATE_ORDERS_FAILED = 100468;
	/**
	 * The buyer order list pair 100469/100470 is not the same as MSG_GET_ORDER_LIST at
	 * 10061/10062.
	 */
	static final int MSG_GET_BUYER_ORDER_LIST_SUCCESS = 100469;
	static final int MSG_GET_BUYER_ORDER_LIST_FAILED = 100470;
	static final int MSG_GET_ORDER_LIST_4_SHARE_PLAT_SUCCESS = 100471;
	static final int MSG_GET_ORDER_LIST_4_SHARE_PLAT_FAILED = 100472;
	/**
	 * Pick-up verification, logistics companies and affirm shipments take 100473 through 100478.
	 */
	static final int MSG_PICK_UP_VERIFICATION_SUCCESS = 100473;
	static final int MSG_PICK_UP_VERIFICATION_FAILED = 100474;
	static final int MSG_GET_LOGISTICS_COMPANIES_SUCCESS = 100475;
	static final int MSG_GET_LOGISTICS_COMPANIES_FAILED = 100476;
	static final int MSG_AFFIRM_SHIPMENTS_SUCCESS = 100477;
	static final int MSG_AFFIRM_SHIPMENTS_FAILED = 100478;
	/**
	 * Four pay password pairs follow in order: send code, check code, update and set, from 100479
	 * to 100486.
	 */
	static final int MSG_PAY_PASSWORD_SEND_CODE_SUCCESS = 100479;
	static final int MSG_PAY_PASSWORD_SEND_CODE_FAILED = 100480;
	static final int MSG_PAY_PASSWORD_CHECK_CODE_SUCCESS = 100481;
	static final int MSG_PAY_PASSWORD_CHECK_CODE_FAILED = 100482;
	static final int MSG_UPDATE_PAY_PASSWORD_SUCCESS = 100483;
	static final int MSG_UPDATE_PAY_PASSWORD_FAILED = 100484;
	static final int MSG_SET_PAY_PASSWORD_SUCCESS = 100485;
	static final int MSG_SET_PAY_PASSWORD_FAILED = 100486;
	/**
	 * Balance is 100487/100488 and the three bank card pairs are 100489 through 100494.
	 */
	static final int MSG_GET_BALANCE_SUCCESS = 100487;
	static final int MSG_GET_BALANCE_FAILED = 100488;
	static final int MSG_BANK_CARD_LIST_SUCCESS = 100489;
	static final int MSG_BANK_CARD_LIST_FAILED = 100490;
	static final int MSG_ADD_BANK_CARD_SUCCESS = 100491;
	static final int MSG_ADD_BANK_CARD_FAILED = 100492;
	static final int MSG_DELETE_BANK_CARD_SUCCESS = 100493;
	static final int MSG_DELETE_BANK_CARD_FAILED = 100494;
	/**
	 * Withdrawing cash uses 100495/100496 and the withdrawal list 100497/100498.
	 */
	static final int MSG_WITHDRAW_CASH_SUCCESS = 100495;
	static final int MSG_WITHDRAW_CASH_FAILED = 100496;
	static final int MSG_WITHDRAW_LIST_SUCCESS = 100497;
	static final int MSG_WITHDRAW_LIST_FAILED = 100498;
	/**
	 * The consult list, type and save pairs take 100499 through 100504.
	 */
	static final int MSG_CONSULT_LIST_SUCCESS = 100499;
	static final int MSG_CONSULT_LIST_FAILED = 100500;
	static final int MSG_CONSULT_TYPE_SUCCESS = 100501;
	static final int MSG_CONSULT_TYPE_FAILED = 100502;
	static final int MSG_SAVE_CONSULT_SUCCESS = 100503;
	static final int MSG_SAVE_CONSULT_FAILED = 100504;
	static final int MSG_GET_MY_CONSULT_SUCCESS = 100505;
	static final int MSG_GET_MY_CONSULT_FAILED = 100506;
	static final int MSG_GET_MY_REPLY_SUCCESS = 100505;
	static final int MSG_GET_MY_REPLY_FAILED = 100506;
	static final int MSG_REPLY_SUCCESS = 100507;
	static final int MSG_REPLY_FAILED = 100508;
	/**
	 * Per-user share list, activity list and person info take 100509 through 100514.
	 */
	static final int MSG_GET_SHARE_LIST_BY_USER_SUCCESS = 100509;
	static final int MSG_GET_SHARE_LIST_BY_USER_FAILED = 100510;
	static final int MSG_GET_ACTIVITY_LIST_BY_USER_SUCCESS = 100511;
	static final int MSG_GET_ACTIVITY_LIST_BY_USER_FAILED = 100512;
	static final int MSG_GET_PERSON_INFO_SUCCESS = 100513;
	static final int MSG_GET_PERSON_INFO_FAILED = 100514;
	static final int MSG_ONLINE_AGRICULTURE_PRODUCT_SUCCESS = 100515;
	static final int MSG_ONLINE_AGRICULTURE_PRODUCT_FAILED = 100516;
	static final int MSG_OFFLINE_AGRICULTURE_PRODUCT_SUCCESS = 100517;
	/**
	 * 100518 is the highest value in the interface, so no constant here uses 100519 or above.
	 */
	static final int MSG_OFFLINE_AGRICULTURE_PRODUCT_FAILED = 100518;
	/**
	 * 获取数据百科列表
	 */
	static final int MSG_DATA_MART_LIST_CONTENT_SUCCESS = 10013;
	/**
	 * 10013 and 10014 are separate from MSG_DATA_MART_LIST, which uses 10053 and 10054 despite the
	 * similar name.
	 */
	static final int MSG_DATA_MART_LIST_CONTENT_FAILED = 10014;
	/**
	 * 获取购物车商品列表
	 */
	static final int MSG_GET_SHOPPING_CART_ITEMS_SUCCESS = 10015;
	/**
	 * The shopping cart codes continue in steps of two from 10015 up to 10032 without gaps.
	 */
	static final int MSG_GET_SHOPPING_CART_ITEMS_FAILED = 10016;
	/**
	 * 删除购物车商品
	 */
	static final int MSG_REMOVE_SHOPPING_CART_ITEM_LIST_SUCCESS = 10017;
	/**
	 * Removing a list of items (10017/10018), removing by order numbers (10027/10028) and removing
	 * one item (10029/10030) are three distinct pairs.
	 */
	static final int MSG_REMOVE_SHOPPING_CART_ITEM_LIST_FAILED = 10018;
	/**
	 * 增加购物车商品
	 */
	static final int MSG_ADD_SHOPPING_CART_ITEM_SUCCESS = 10019;
	static final int MSG_ADD_SHOPPING_CART_ITEM_FAILED = 10020;
	/**
	 * 获取购物车数量
	 */
	static final int MSG_GET_SHOPPING_CART_ITEM_COUNT_SUCCESS = 10021;
	static final int MSG_GET_SHOPPING_CART_ITEM_COUNT_FAILED = 10022;
	/**
	 * 获取购物车总金额
	 */
	static final int MSG_GET_SHOPPING_CART_ITEM_AMOUNT_SUCCESS = 10023;
	static final int MSG_GET_SHOPPING_CART_ITEM_AMOUNT_FAILED = 10024;
	/**
	 * 获取购物车邮费
	 */
	static final int MSG_GET_SHOPPING_CART_ITEM_POSTAGE_SUCCESS = 10025;
	static final int MSG_GET_SHOPPING_CART_ITEM_POSTAGE_FAILED = 10026;
	/**
	 * 根据订单号删除购物车
	 */
	static final int MSG_REMOVE_SHOPPING_BYORDERNOS_SUCCESS = 10027;
	static final int MSG_REMOVE_SHOPPING_BYORDERNOS_FAILED = 10028;
	/**
	 * 删除单个购物车
	 */
	static final int MSG_REMOVE_SHOPPING_CART_ITEM_SUCCESS = 10029;
	static final int MSG_REMOVE_SHOPPING_CART_ITEM_FAILED = 10030;
	/**
	 * 清空已下架商品
	 */
	static final int MSG_CLEAR_INVALID_ITEMS_SUCCESS = 10031;
	static final int MSG_CLEAR_INVALID_ITEMS_FAILED = 10032;
	/**
	 * 获取商品评论列表
	 */
	static final int MSG_FIND_PRODUCT_EVALUTION_LIST_SUCCESS = 10033;
	/**
	 * The spelling EVALUTION is part of this pair's names, so callers must use it as written.
	 */
	static final int MSG_FIND_PRODUCT_EVALUTION_LIST_FAILED = 10034;
	/**
	 * 店铺邀请码
	 */
	static final int MSG_STORE_SUCCESS = 10035;
	static final int MSG_STORE_FAILED = 10036;
	/**
	 * 取消邀请
	 */
	static final int MSG_CANCEL_STORE_SUCCESS = 10037;
	static final int MSG_CANCEL_STORE_FAILED = 10038;
	/**
	 * 判断是否为店铺
	 */
	static final int MSG_IS_STORE_SUCCESS = 10039;
	/**
	 * The store invitation, cancel invitation and store check pairs take 10035 through 10040.
	 */
	static final int MSG_IS_STORE_FAILED = 10040;
	/**
	 * 根据商品编号查询商品信息
	 */
	static final int MSG_PRODUCT_DETAILS_SUCCESS = 10041;
	static final int MSG_PRODUCT_DETAILS_FAILED = 10042;
	/**
	 * 显示商家首页
	 */
	static final int MSG_SHOW_MERCHANT_HOME_SUCCESS = 10043;
	static final int MSG_SHOW_MERCHANT_HOME_FAILED = 10044;
	/**
	 * 生成订单
	 */
	static final int MSG_GENERATE_ORDERS_SUCCESS = 10045;
	/**
	 * Order generation here is 10045/10046; the share-product order pair is 100467/100468.
	 */
	static final int MSG_GENERATE_ORDERS_FAILED = 10046;
	/**
	 * 商品是否过期
	 */
	static final int MSG_IS_PRODUCTS_EXPIRED_SUCCESS = 10047;
	static final int MSG_IS_PRODUCTS_EXPIRED_FAILED = 10048;
	/**
	 * 获取订单详情
	 */
	static final int MSG_GET_ORDER_DETAILS_SUCCESS = 10049;
	static final int MSG_GET_ORDER_DETAILS_FAILED = 10050;
	/**
	 * 交易流水列表
	 */
	static final int MSG_PAYMENT_JOURNAL_SUCCESS = 10051;
	/**
	 * The payment journal pair is 10051/10052.
	 */
	static final int MSG_PAYMENT_JOURNAL_FAILED = 10052;
	/**
	 * 获取数据集市列表数据
	 */
	static final int MSG_DATA_MART_LIST_SUCCESS = 10053;
	static final int MSG_DATA_MART_LIST_FAILED = 10054;
	/**
	 * 查询技术列表
	 */
	static final int MSG_TECHNOLOGY_LIST_SUCCESS = 10055;
	static final int MSG_TECHNOLOGY_LIST_FAILED = 10056;
	/**
	 * 查询全部商品
	 */
	static final int MSG_GET_ALL_GOODS_SUCCESS = 10057;
	static final int MSG_GET_ALL_GOODS_FAILED = 10058;
	/**
	 * 查询精品商品
	 */
	static final int MSG_GET_QUALITY_GOODS_SUCCESS = 10059;
	/**
	 * All goods (10057/10058) and quality goods (10059/10060) are consecutive pairs.
	 */
	static final int MSG_GET_QUALITY_GOODS_FAILED = 10060;
	/**
	 * 查询订单列表
	 */
	static final int MSG_GET_ORDER_LIST_SUCCESS = 10061;
	static final int MSG_GET_ORDER_LIST_FAILED = 10062;
	/**
	 * 评价类型统计
	 */
	static final int MSG_EVALUATION_TYPE_COUNT_SUCCESS = 10061;
	static final int MSG_EVALUATION_TYPE_COUNT_FAILED = 10062;
	/**
	 * 评论
	 */
	static final int MSG_EVALUATE_ORDER_SUCCESS = 10063;
	static final int MSG_EVALUATE_ORDER_FAILED = 10064;
	/**
	 * 查询订单根据状态
	 */
	static final int MSG_GET_ORDER_BY_STATUS_SUCCESS = 10065;
	static final int MSG_GET_ORDER_BY_STATUS_FAILED = 10066;
	/**
	 * 订单取消
	 */
	static final int MSG_CANCEL_ORDER_SUCCESS = 10067;
	static final int MSG_CANCEL_ORDER_FAILED = 10068;
	/**
	 * 删除订单
	 */
	static final int MSG_DELETE_ORDER_SUCCESS = 10069;
	/**
	 * Order by status, cancel and delete take 10065 through 10070.
	 */
	static final int MSG_DELETE_ORDER_FAILED = 10070;
	/**
	 * 查询未评论订单
	 */
	static final int MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_SUCCESS = 10071;
	static final int MSG_GET_PRODUCT_EVALUATE_BY_ORDER_NO_FAILED = 10072;
	/**
	 * 根据订单号查询卖家评分
	 */
	static final int MSG_GET_SELLER_SCORE_BY_ORDER_NO_SUCCESS = 10073;
	static final int MSG_GET_SELLER_SCORE_BY_ORDER_NO_FAILED = 10074;
	/**
	 * 添加评价内容
	 */
	static final int MSG_ADD_ADDITION_EVA_CONTENT_SUCCESS = 10075;
	/**
	 * Three evaluation-by-order pairs run from 10071 to 10076.
	 */
	static final int MSG_ADD_ADDITION_EVA_CONTENT_FAILED = 10076;
	/**
	 * 支付宝手机安全支付
	 */
	static final int MSG_ALI_PAY_SIGN_SUCCESS = 10077;
	static final int MSG_ALI_PAY_SIGN_FAILED = 10078;
	/**
	 * 微信手机安全支付
	 */
	static final int MSG_WX_PAY_SIGN_SUCCESS = 10079;
	/**
	 * The Alipay and WeChat signing pairs take 10077 through 10080.
	 */
	static final int MSG_WX_PAY_SIGN_FAILED = 10080;

	/**
	 * 获取专家列表
	 */
	static final int MSG_GET_EXPERT_LIST_SUCCESS = 10081;
	static final int MSG_GET_EXPERT_LIST_FAILED = 10082;



	/**
	 * 获取实时价格列表
	 */
	static final int MSG_GET_REAL_PRICE_LIST_SUCCESS = 10083;
	static final int MSG_GET_REAL_PRICE_LIST_FAILED = 10084;
	/**
	 * 获取市场
	 */
	static final int MSG_GET_MARKET_LIST_SUCCESS = 10085;
	/**
	 * Real price list (10083/10084) and market list (10085/10086) are consecutive.
	 */
	static final int MSG_GET_MARKET_LIST_FAILED = 10086;
	/**
	 * 查看我的问题
	 */
	static final int MSG_SHOW_MY_QUESTION_LIST_SUCCESS = 10087;
	static final int MSG_SHOW_MY_QUESTION_LIST_FAILED = 10088;
	/**
	 * 查看我的答案
	 */
	static final int MSG_SHOW_MY_ANSWER_LIST_SUCCESS = 10089;
	/**
	 * The my-question and my-answer list pairs take 10087 through 10090.
	 */
	static final int MSG_SHOW_MY_ANSWER_LIST_FAILED = 10090;
	/**
	 * 获取用户token
	 */
	static final int MSG_GET_USER_RC_TOKEN_SUCCESS = 10091;
	static final int MSG_GET_USER_RC_TOKEN_FAILED = 10092;
	/**
	 * 达人详情
	 */
	static final int MSG_GET_EXPERT_DETAILS_SUCCESS = 10093;
	static final int MSG_GET_EXPERT_DETAILS_FAILED = 10094;
	/**
	 * 添加展示信息
	 */
	static final int MSG_ADD_MESSAGE_INFO_SUCCESS = 10095;
	static final int MSG_ADD_MESSAGE_INFO_FAILED = 10096;
	/**
	 * 通过用户ID 查询商家
	 */
	static final int MSG_GET_MERCHANT_BY_USER_ID_SUCCESS = 10097;
	/**
	 * The merchant-by-user-id pair, 10097/10098, is the last here where failure equals success
	 * plus one in the five-digit band.
	 */
	static final int MSG_GET_MERCHANT_BY_USER_ID_FAILED = 10098;
	/**
	 * 添加问题
	 */
	static final int MSG_ADD_QUESTION_SUCCESS = 10099;
	/**
	 * From here success keeps five digits while failure has six: 100100 minus 10099 is 90001, so
	 * the failure value cannot be derived from the success value by adding one.
	 */
	static final int MSG_ADD_QUESTION_FAILED = 100100;

	/**
	 * 查看所有专家分类 
	 */
	static final int MSG_GET_EXPERT_TYPE_LIST_SUCCESS = 10105;
	/**
	 * Same layout: 10105 for success and 100106 for failure.
	 */
	static final int MSG_GET_EXPERT_TYPE_LIST_FAILED = 100106;
	/**
	 * 推荐 生成专家列表
	 */
	static final int MSG_EXPERT_SELECT_SUCCESS = 10117;
	static final int MSG_EXPERT_SELECT_FAILED = 100118;

	/**
	 * 发送手机验证码
	 */
	static final int MSG_SEND_PHONE_VERIFY_CODE_SUCCESS = 10107;
	/**
	 * The phone verify code pair is declared after the expert pairs but its success value 10107
	 * lies between 10105 and 10109.
	 */
	static final int MSG_SEND_PHONE_VERIFY_CODE_FAILED = 100108;

	/**
	 * 获取评价选项
	 */
	static final int MSG_GET_ASSESS_OPTS_SUCCESS = 10119;
	static final int MSG_GET_ASSESS_OPTS_FAILED = 100120;
	/**
	 * 获取评价ID
	 */
	static final int MSG_GET_ASSESS_ID_SUCCESS = 10129;
	static final int MSG_GET_ASSESS_ID_FAILED = 100130;
	/**
	 * 获取会话列表
	 */
	static final int MSG_GET_CONVERSATION_LIST_SUCCESS = 10131;
	static final int MSG_GET_CONVERSATION_LIST_FAILED = 100132;
	/**
	 * 保存服务评价
	 */
	static final int MSG_SAVE_SERVICE_ASSESS_SUCCESS = 10127;
	static final int MSG_SAVE_SERVICE_ASSESS_FAILED = 100128;
	/**
	 *根据id显示用户信息 
	 */
	static final int MSG_GET_PERSONAL_INFO_BY_ID_SUCCESS = 10121;
	static final int MSG_GET_PERSONAL_INFO_BY_ID_FAILED = 100122;

	/**
	 *根据手机号，用户角色，老密码修改新密码
	 */
	static final int MSG_UPDATE_PASSWORDOLD_2_NEW_SUCCESS = 10125;
	static final int MSG_UPDATE_PASSWORDOLD_2_NEW_FAILED = 100126;
	/**
	 *修改达人资料
	 */
	static final int MSG_EDIT_PERSONAL_INFO_BY_ID_SUCCESS = 10123;
	static final int MSG_EDIT_PERSONAL_INFO_BY_ID_FAILED = 100124;
	/**
	 *验证手机号及识别码
	 */
	static final int MSG_CHECK_PHONE_VERIFY_CODE_SUCCESS = 10109;
	/**
	 * The phone check, new phone check, mobile update and similar question pairs have success
	 * values 10109, 10111, 10113 and 10115 with failures 100110 to 100116.
	 */
	static final int MSG_CHECK_PHONE_VERIFY_CODE_FAILED = 100110;
	/**
	 *验证新手机号及识别码
	 */
	static final int MSG_CHECK_NEW_PHONE_VERIFY_CODE_SUCCESS = 10111;
	static final int MSG_CHECK_NEW_PHONE_VERIFY_CODE_FAILED = 100112;
	/**
	 *修改手机号
	 */
	static final int MSG_UPDATE_MOBILE_PHONE_SUCCESS = 10113;
	static final int MSG_UPDATE_MOBILE_PHONE_FAILED = 100114;
	/**
	 *相似问题列表
	 */
	static final int MSG_GET_SIMILAR_QUESTION_LIST_SUCCESS = 10115;
	static final int MSG_GET_SIMILAR_QUESTION_LIST_FAILED = 100116;

	/**
	 *根据指定条件查询培训数据列表
	 */
	static final int MSG_TRAINING_LIST_SUCCESS = 100103;
	static final int MSG_TRAINING_LIST_FAILED = 100104;
	/**
	 *保存培训
	 */
	static final int MSG_TRAINING_SAVE_SUCCESS = 100101;
	/**
	 * Saving a training uses 100101 and 100102, six-digit values on both sides of the pair.
	 */
	static final int MSG_TRAINING_SAVE_FAILED = 100102;
	/**
	 *培训报名
	 */
	static final int MSG_TRAINING_SIGN_SUCCESS = 100103;
	static final int MSG_TRAINING_SIGN_FAILED = 100104;
}
