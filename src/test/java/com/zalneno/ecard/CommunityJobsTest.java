/*
 * Walks community and content features from the home, video and mine tabs, screen by screen. A
 * page call starts the next screen, which follow or the shared helpers open, and the test then
 * checks the page calls, titles, dialed numbers or server requests that result. Server checks
 * first read the current count of requests to a path, act, then wait for that count plus the
 * expected number, because the local server keeps requests from earlier tests. Chat, uploads and
 * likes answer on server threads, so those steps wait through await or received before asserting.
 * Most tests need only the screens and the local server. The chat and like tests log a user in
 * first, because the user's id appears in the requests.
 */
package com.zalneno.ecard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import androidx.recyclerview.widget.RecyclerView;

import com.yzq.zxinglibrary.android.CaptureActivity;
import com.zalneno.ecard.base.BehindSignCheck;
import com.zalneno.ecard.base.PdfBaseWebViewActivity;
import com.zalneno.ecard.entity.NKVideoVO;
import com.zalneno.ecard.talk.ConsultDetailActivity;
import com.zalneno.ecard.ui.app.affair.AffairsDetailsActivity;
import com.zalneno.ecard.ui.app.affair.AffairsIndexActivity;
import com.zalneno.ecard.ui.app.affair.AffairsListActivity;
import com.zalneno.ecard.ui.app.charm_yangling.CharYangLingActivity;
import com.zalneno.ecard.ui.app.charm_yangling.VideoListActivity;
import com.zalneno.ecard.ui.app.city_service.ConsultDetailHolder;
import com.zalneno.ecard.ui.app.city_service.ConsultListVO;
import com.zalneno.ecard.ui.app.city_service.MainCosultVO;
import com.zalneno.ecard.ui.app.city_service.TcIsSueInfoActivity;
import com.zalneno.ecard.ui.app.city_service.TcServeDetailsActivity;
import com.zalneno.ecard.ui.app.city_service.TcServeIndexActivity;
import com.zalneno.ecard.ui.app.city_service.TcTalkActivity;
import com.zalneno.ecard.ui.app.common.WebViewDetailActivity;
import com.zalneno.ecard.ui.app.cultural_tourism.AncientCelebritiesDetailsActivity;
import com.zalneno.ecard.ui.app.cultural_tourism.AncientCelebritiesListActivity;
import com.zalneno.ecard.ui.app.cultural_tourism.CulturalTourismIndexActivity;
import com.zalneno.ecard.ui.app.cultural_tourism.WenXIanDetailsActivity;
import com.zalneno.ecard.ui.app.expert.ExpertConsultActivity;
import com.zalneno.ecard.ui.app.expert.ExpertConsultHistoryActivity;
import com.zalneno.ecard.ui.app.index.NearbySchoolActivity;
import com.zalneno.ecard.ui.app.index.NearbySchoolDetailsActivity;
import com.zalneno.ecard.ui.app.job.JobDetailsActivity;
import com.zalneno.ecard.ui.app.job.JobListActivity;
import com.zalneno.ecard.ui.app.library.LibraryClassifyActivity;
import com.zalneno.ecard.ui.app.library.LibraryDetailsActivity;
import com.zalneno.ecard.ui.app.library.LibraryEBookCodeActivity;
import com.zalneno.ecard.ui.app.library.LibraryIndexActivity;
import com.zalneno.ecard.ui.app.library.LibraryListActivity;
import com.zalneno.ecard.ui.app.library.LibraryNoticeActivity;
import com.zalneno.ecard.ui.app.logistics.LogisticsQueryActivity;
import com.zalneno.ecard.ui.app.main.Index1Fragment;
import com.zalneno.ecard.ui.app.main.Index2Fragment;
import com.zalneno.ecard.ui.app.main.Index4Fragment;
import com.zalneno.ecard.ui.app.phone_book.PhoneBookActivity;
import com.zalneno.ecard.ui.app.phone_book.PhoneResultActivity;
import com.zalneno.ecard.ui.app.strong_video.StrongVideoDetailActivity;
import com.zalneno.ecard.ui.app.yl_12345.DemandAddActivity;
import com.zalneno.ecard.ui.app.yl_12345.DemandListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import wendu.dsbridge.DWebView;

import static com.zalneno.ecard.ShoppingJobsTest.assertShows;
import static com.zalneno.ecard.ShoppingJobsTest.back;
import static com.zalneno.ecard.ShoppingJobsTest.forResult;
import static com.zalneno.ecard.ShoppingJobsTest.host;
import static com.zalneno.ecard.ShoppingJobsTest.lastCall;
import static com.zalneno.ecard.ShoppingJobsTest.picked;
import static com.zalneno.ecard.ShoppingJobsTest.tab;
import static com.zalneno.ecard.ShoppingJobsTest.title;
import static com.zalneno.ecard.ShoppingJobsTest.upload;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community and content jobs and the faults they rest on. */
public class CommunityJobsTest extends AppCase {

    /** The five 杨凌圈 entries hand their code to the page; a chat (fetch, send, mark read); a post with a photo. */
    @Test
    public void communityEntriesChatAndPostUpload() throws Exception {
        login("chat-me");
        DWebView home = tab(Index1Fragment.class);
        String[] entries = {"goTongCheng", "tongChengQz", "SecondHandTrading", "lostFound", "searchNotice"};
        TcServeIndexActivity circle = null;
        // Entry i hands code "00"+i to the next screen: goTongCheng gives "000" and searchNotice
        // gives "004". circle keeps the last screen opened, which the rest of the test uses.
        for (int i = 0; i < entries.length; i++) {
            page(home, "index." + entries[i], null);
            circle = follow(host(home), TcServeIndexActivity.class);
            assertEquals(Arrays.asList("CodeResult", "00" + i), lastCall(web(circle)));
        }
        // The other user's message is posted straight to the server with a plain client. The call
        // is synchronous, so the server has answered before the counts below are read. Closing the
        // response releases it.
        new OkHttpClient().newCall(new Request.Builder().url(SERVER.baseUrl() + "ecard/im/chat/addChatMsg")
                .post(new FormBody.Builder().add("sendUserId", "chat-bob").add("toUserId", "chat-me")
                        .add("content", "还有货吗").add("msgType", "1").build()).build()).execute().close();
        // These baselines are taken before the chat opens, so the sent message and the read marks
        // below are measured as increases.
        int sent = SERVER.received("ecard/im/chat/addChatMsg").size();
        int read = SERVER.received("ecard/im/chat/readMsg").size();
        page(web(circle), "goDetails", null);
        TcServeDetailsActivity details = follow(circle, TcServeDetailsActivity.class);
        page(web(details), "goTalkView", JSON.parseObject("{\"id\":\"chat-bob\",\"chatUserName\":\"老王\"}"));
        final ConsultDetailActivity chat = follow(details, ConsultDetailActivity.class);
        assertEquals("与老王聊天", title(chat));
        // The chat history arrives asynchronously, so the test polls the visible row texts until
        // the other user's message appears.
        await(() -> texts(chat.findViewById(R.id.recycler_view)).contains("还有货吗"));
        ((EditText) chat.findViewById(R.id.et_msg)).setText("有");
        chat.findViewById(R.id.tv_send).performClick();
        Map<String, List<String>> msg = received("ecard/im/chat/addChatMsg", sent + 1);
        assertEquals(Arrays.asList("chat-me", "chat-bob", "有", "1"), Arrays.asList(msg.get("sendUserId").get(0),
                msg.get("toUserId").get(0), msg.get("content").get(0), msg.get("msgType").get(0)));
        // At least two more readMsg requests than counted before the chat opened are expected.
        received("ecard/im/chat/readMsg", read + 2);
        await(() -> texts(chat.findViewById(R.id.recycler_view)).contains("有"));
        List<String> rows = texts(chat.findViewById(R.id.recycler_view));
        // List.indexOf compares whole texts, so the row containing the longer message does not
        // count as a match for the short reply. The received message must sit above the sent
        // reply.
        assertTrue(rows.toString(), rows.indexOf("还有货吗") < rows.indexOf("有"));

        page(web(circle), "goIssueInfo", null);
        TcIsSueInfoActivity post = forResult(circle, TcIsSueInfoActivity.class);
        // The test expects two items back from uploading on the post screen.
        assertEquals(2, upload(post, null, "FileService/upload").size());
    }

    /** A voice message bound to a row that showed a sent text shows no text. */
    @Test
    public void voiceMessageRowHidesEarlierText() {
        // A bare FrameLayout is the item view. Binding the same holder twice acts like a recycled
        // row: a text message first, then a voice message.
        ConsultDetailHolder row = new ConsultDetailHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        row.setData(JSON.parseObject("{\"sendOrTo\":1,\"msgType\":1,\"content\":\"有\"}", ConsultListVO.class));
        row.setData(JSON.parseObject("{\"sendOrTo\":1,\"msgType\":3,\"content\":\"v1\"}", ConsultListVO.class));
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_msg2).getVisibility());
    }

    /** Expert chat: the screen opens on its header row alone, with no sample messages. */
    @Test
    public void expertChatOpensOnHeaderRowOnly() {
        MainCosultVO vo = new MainCosultVO();
        vo.id = "s34";
        // The screen is started directly rather than through open, to keep its controller for the
        // teardown at the end. The id is all the message object carries.
        ActivityController<TcTalkActivity> c = BehindSignCheck.start(TcTalkActivity.class, new Intent().putExtra("vo", vo));
        idle();
        RecyclerView list = (RecyclerView) c.get().findViewById(R.id.recycler_view);
        // Both the adapter count and the laid-out children are 1, so nothing beyond the header row
        // is present or drawn.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        // Taking the screen through pause, stop and destroy ends its lifecycle inside this test.
        c.pause().stop().destroy();
    }

    /** A new question from the history uploads its photo and the history refreshes on return. */
    @Test
    public void expertConsultUploadsAndRefreshesHistory() throws Exception {
        DWebView mine = tab(Index4Fragment.class);
        page(mine, "goExpertConsultHistory", null);
        ExpertConsultHistoryActivity history = follow(host(mine), ExpertConsultHistoryActivity.class);
        page(web(history), "consultAgain", null);
        ExpertConsultActivity consult = forResult(history, ExpertConsultActivity.class); // for a result
        List<Object> shown = upload(consult, 2, "ecard/fileservice/upload");
        // The third element is compared with itself, so its value goes unchecked. The rest must be
        // the method name, the picked file's path, and the count 2 given to upload.
        assertEquals(Arrays.asList("showImg", picked(consult).getAbsolutePath(), shown.get(2), "2"), shown);
        page(web(consult), "saveClose", "提交成功");
        back(history, consult);
        assertEquals(Arrays.asList("refresh", ""), lastCall(web(history)));
    }

    /** A like on a home-tab video counts once, reaches the server and the tab's page. */
    @Test
    public void videoPraiseOnce() {
        login("video-user");
        // This baseline keeps likes recorded by earlier tests out of the count.
        int before = SERVER.received("ecard/useroperation/operAction").size();
        DWebView videos = tab(Index2Fragment.class);
        page(videos, "detail", JSON.parseObject("{\"id\":\"v36\",\"praiseCount\":\"7\",\"videoPath\":\"v36.mp4\"}"));
        StrongVideoDetailActivity video = forResult(host(videos), StrongVideoDetailActivity.class);
        TextView zan = (TextView) video.findViewById(R.id.tv_zan);
        assertEquals("7", zan.getText().toString());
        zan.performClick();
        // The second click must not add to the count: 7 becomes 8, not 9.
        zan.performClick();
        assertEquals("8", zan.getText().toString());
        // The test waits for exactly one new request. Its fields must carry the user, item type 9,
        // the video id and action type 2.
        Map<String, List<String>> got = received("ecard/useroperation/operAction", before + 1);
        assertEquals(Arrays.asList("video-user", "9", "v36", "2"), Arrays.asList(got.get("userAccId").get(0),
                got.get("itemType").get(0), got.get("itemId").get(0), got.get("actionType").get(0)));
        back(host(videos), video);
        assertEquals(Arrays.asList("praiseCount", ""), lastCall(videos));
        // Read again after leaving the screen, the count still rose by one, so the second click
        // sent no request.
        assertEquals(before + 1, SERVER.received("ecard/useroperation/operAction").size());
    }

    /** The city showcase's intro link and promo video. */
    @Test
    public void cityShowcase() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.charmYangLing", null);
        CharYangLingActivity charm = follow(host(home), CharYangLingActivity.class);
        // The URL the page passes reaches the detail screen unchanged, together with the title
        // that screen sets.
        page(web(charm), "ylIntroduction", SERVER.baseUrl() + "intro");
        assertShows(follow(charm, WebViewDetailActivity.class), "杨凌简介", SERVER.baseUrl() + "intro");
        page(web(charm), "videoList", null);
        VideoListActivity list = follow(charm, VideoListActivity.class);
        // The part after '|' ends up as the path of the video the next screen receives.
        page(web(list), "bannerDetails", "宣传片|promo.mp4");
        StrongVideoDetailActivity video = follow(list, StrongVideoDetailActivity.class);
        assertEquals("promo.mp4", ((NKVideoVO) video.getIntent().getSerializableExtra("NKVideoVO")).getVideoPath());
    }

    /** A celebrity's literature link opens the document screen. */
    @Test
    public void cultureLiteratureLink() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.goCulturalTourism", null);
        CulturalTourismIndexActivity culture = follow(host(home), CulturalTourismIndexActivity.class);
        page(web(culture), "gogjmrList", "古今名人");
        AncientCelebritiesListActivity people = follow(culture, AncientCelebritiesListActivity.class);
        assertEquals("古今名人", title(people));
        page(web(people), "gogjmrDetail", null);
        AncientCelebritiesDetailsActivity person = follow(people, AncientCelebritiesDetailsActivity.class);
        page(web(person), "rwtjWxDetail", null);
        WenXIanDetailsActivity papers = follow(person, WenXIanDetailsActivity.class);
        // A link to a PDF opens the PDF screen with that URL and the literature title.
        page(web(papers), "rwtjWxDetailLink", SERVER.baseUrl() + "paper.pdf");
        assertShows(follow(papers, PdfBaseWebViewActivity.class), "相关文献", SERVER.baseUrl() + "paper.pdf");
    }

    /** News and the affairs list with its detail. */
    @Test
    public void affairsAndNews() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.newsList", null);
        // News opens the same list screen as affairs; only the title tells them apart.
        assertEquals("杨凌新闻", title(follow(host(home), AffairsListActivity.class)));
        page(home, "index.affairsIndex", null);
        AffairsIndexActivity affairs = follow(host(home), AffairsIndexActivity.class);
        page(web(affairs), "showList", "通知公告");
        AffairsListActivity list = follow(affairs, AffairsListActivity.class);
        assertEquals("通知公告", title(list));
        page(web(list), "affairsDetails", null);
        assertEquals("详情", title(follow(list, AffairsDetailsActivity.class)));
    }

    @Test
    public void nearbySchools() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.goNearbySchool", null);
        NearbySchoolActivity schools = follow(host(home), NearbySchoolActivity.class);
        page(web(schools), "schoolDetails", null);
        assertEquals("学校详情", title(follow(schools, NearbySchoolDetailsActivity.class)));
    }

    @Test
    public void jobCallsEmployer() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.jobList", null);
        JobListActivity jobs = follow(host(home), JobListActivity.class);
        page(web(jobs), "details", null);
        JobDetailsActivity job = follow(jobs, JobDetailsActivity.class);
        page(web(job), "callPhone", "029-87001234");
        assertDialed(job, "tel:029-87001234");
    }

    /** The book details' list link, the admission notice's title, the e-book code's rules. */
    @Test
    public void library() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.library", null);
        LibraryIndexActivity library = follow(host(home), LibraryIndexActivity.class);
        page(web(library), "libraryNotice", null);
        assertEquals("入馆须知", title(follow(library, LibraryNoticeActivity.class)));
        page(web(library), "ebookCode", null);
        LibraryEBookCodeActivity code = follow(library, LibraryEBookCodeActivity.class);
        // The right-hand button opens the usage rules page with type=1 on the local server.
        code.findViewById(R.id.tv_right).performClick();
        assertShows(follow(code, WebViewDetailActivity.class), "使用说明",
                SERVER.baseUrl() + "admin/userulectr/getUseRuleH5?type=1");
        page(web(library), "bookSearch", null);
        LibraryClassifyActivity classes = follow(library, LibraryClassifyActivity.class);
        page(web(classes), "libraryList", null);
        LibraryListActivity books = follow(classes, LibraryListActivity.class);
        page(web(books), "details", null);
        LibraryDetailsActivity book = follow(books, LibraryDetailsActivity.class);
        // From a book's details, libraryList opens the list screen again, titled as the book list.
        page(web(book), "libraryList", null);
        assertEquals("图书列表", title(follow(book, LibraryListActivity.class)));
    }

    /** The hotline's own cases link and a complaint photo upload. */
    @Test
    public void hotlineComplaintUpload() throws Exception {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.goCitizenHotLine", null);
        DemandListActivity cases = follow(host(home), DemandListActivity.class);
        // The right-hand button makes no new screen; it calls the page's myDemand with an empty
        // argument.
        cases.findViewById(R.id.tv_right).performClick();
        assertEquals(Arrays.asList("myDemand", ""), lastCall(web(cases)));
        page(web(cases), "addDemand", null);
        DemandAddActivity add = follow(cases, DemandAddActivity.class);
        // The count 1 shows up again as the last element of showImg, just as 2 did for the expert
        // question.
        List<Object> shown = upload(add, 1, "ecard/fileservice/upload");
        assertEquals(Arrays.asList("showImg", picked(add).getAbsolutePath(), shown.get(2), "1"), shown);
    }

    @Test
    public void phoneDirectoryDials() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.goPhoneBook", null);
        PhoneBookActivity book = follow(host(home), PhoneBookActivity.class);
        page(web(book), "phoneResult", null);
        PhoneResultActivity result = follow(book, PhoneResultActivity.class);
        page(web(result), "phone", "12345");
        assertDialed(result, "tel:12345");
    }

    /** SCAN hands the scanned waybill number to the page. */
    @Test
    public void parcelScan() {
        DWebView home = tab(Index1Fragment.class);
        page(home, "index.goLogisticsQuery", null);
        final LogisticsQueryActivity query = follow(host(home), LogisticsQueryActivity.class);
        // Camera and storage permissions are granted before scanning, so no permission request
        // stands between the page call and the scanner.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        page(web(query), "scanQRCode", null);
        // The test waits until the scanner is queued. Peeking leaves the intent in place, so the
        // get below takes it.
        await(() -> {
            IntentForResult next = shadowOf(query).peekNextStartedActivityForResult();
            return next != null && CaptureActivity.class.getName().equals(next.intent.getComponent().getClassName());
        });
        IntentForResult scan = shadowOf(query).getNextStartedActivityForResult();
        // The result comes back under request code 88, the code the scanner was started with.
        assertEquals(88, scan.requestCode);
        // This delivers the scan as the scanner would, with the waybill in codedContent. The page
        // then receives it through scanQRCodeResult.
        shadowOf(query).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "SF1234567"));
        idle();
        assertEquals(Arrays.asList("scanQRCodeResult", "SF1234567"), lastCall(web(query)));
    }

    /**
     * This consumes the next started intent, so it must be called right after the page asks to
     * dial. It fails on null.
     */
    private static void assertDialed(Activity a, String tel) {
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(tel, dial.getDataString());
    }

    /** The texts of the visible text views under v, in order. */
    private static List<String> texts(View v) {
        // The walk is depth first, with a parent's text before its children's. Empty text views
        // and anything under a view that is not VISIBLE are skipped.
        List<String> all = new ArrayList<>();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && ((TextView) v).length() > 0) {
            all.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            // An invisible group contributes none of its children, even visible ones, matching
            // what the screen actually shows.
            if (v.getVisibility() == View.VISIBLE) {
                all.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return all;
    }
}
