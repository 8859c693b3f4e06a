/*
 * Robolectric tests of the organisation tree screens after a page login. Each test opens
 * OrganizTreeActivity through the registry's class with a tree type extra, or LiveViewActivity
 * through the openPlayOnLinePage handler, then taps rows and reads the shown rows back as "name
 * count" strings. settle sleeps and drains the main looper thirty times so that answers arriving
 * from other threads reach the views before each check. The row helpers scan the whole decor view
 * for shown RecyclerView children that have a txt_name, so rows from every list on the screen are
 * included, in view order.
 */
package com.dalvotra.organiztreecomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.business.user.UserModuleProxy;
import com.android.hirige.dhplaycomponent.windowcomponent.window.CellWindow;
import com.dalvotra.dss.play.ui.LiveViewActivity;
import com.dalvotra.login.MainWebActivity;
import com.dalvotra.organiztreecomponent.activity.OrganizTreeActivity;
import com.dalvotra.organiztreecomponent.activity.OrganizTreeSearchActivity;
import com.dalvotra.ui.loading.LoadRefreshLayout;
import com.dalvotra.ui.tree.nav.FragmentNavFactory;
import com.dalvotra.ui.widget.CommonSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.AppUnderTest;
import server.PlatformServer;

/**
 * The organisation tree component, opened the way the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgTreeTest {
    private PlatformServer server;
    private MainWebActivity main;

    @Before
    public void start() throws Exception {
        server = PlatformServer.start();
        AppUnderTest.pointAt(server);
        main = Robolectric.buildActivity(MainWebActivity.class).setup().get();
        AppUnderTest.pageLogin(main, server);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A test that checks the view button in live view plays the channels of a picked user view.
     */
    @Test
    public void liveViewsViewButtonPlaysThePickedUserView() throws Exception {
        main.mWebView.bridge.callHandler("openPlayOnLinePage", "");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveViewActivity live = Robolectric.buildActivity(LiveViewActivity.class, opened).setup().get();
        settle();
        // sub_right opens the user view list, and tapping "Entrances" plays its two channels; back
        // then hides the VIEW page of the fragment taken before.
        live.findViewById(com.dalvotra.dss.play.R.id.sub_right).performClick();
        settle();
        click(live, "Entrances");
        settle();
        assertEquals(List.of("1000001$1$0$0", "1000002$1$0$0"), playing(live));
        Fragment page = live.getSupportFragmentManager().getFragments().get(0);
        live.onBackPressed();
        settle();
        assertFalse(FragmentNavFactory.of(page, "VIEW").isShown());
    }

    @Test
    public void expandingAGroupShowsItsChannelsWithCountsSortsAndRefreshes() throws Exception {
        OrganizTreeActivity tree = openTree();
        // Collapsed, the tree shows the top group and its two buildings, each with its count text
        // as shown.
        assertEquals(List.of("Headquarters 6/8", "Building A 5/6", "Building B 1/2"), rows(tree));
        click(tree, "Building A");
        settle();
        // Expanding Building A lists its Lobby group and the building's channels right below it.
        assertEquals(List.of("Headquarters 6/8", "Building A 5/6", "Lobby 4/4", "Main gate", "Side gate"), rows(tree).subList(0, 5));

        TextView sort = tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.tv_sort);
        // Two taps on the sort button give the "Descending" order, which swaps the two buildings.
        sort.performClick();
        sort.performClick();
        settle();
        assertEquals(List.of("Headquarters 6/8", "Building B 1/2", "Building A 5/6"), rows(tree));
        tree.finish();
        // The sort survives closing the screen: a newly opened tree shows "Descending" and the
        // same order.
        OrganizTreeActivity again = openTree();
        assertEquals("Descending", ((TextView) again.findViewById(com.dalvotra.padgrouptreecomponent.R.id.tv_sort)).getText().toString());
        assertEquals(List.of("Headquarters 6/8", "Building B 1/2", "Building A 5/6"), rows(again));

        click(again, "Building A");
        settle();
        assertTrue(rows(again).size() > 3);
        ((LoadRefreshLayout) again.findViewById(com.dalvotra.padgrouptreecomponent.R.id.load_refresh_layout)).refresh();
        settle();
        // A refresh keeps the sort and collapses the expanded group back to three rows.
        assertEquals(List.of("Headquarters 6/8", "Building B 1/2", "Building A 5/6"), rows(again));
    }

    @Test
    public void refreshLoadsNewDevicesAndLoadMorePagesThem() throws Exception {
        OrganizTreeActivity tree = openTree();
        // Adds a device with 24 channels under Building B; after the refresh both count numbers of
        // the affected groups rise by 24, for example 6/8 becomes 30/32 and 1/2 becomes 25/26.
        server.addDevice("1000005", "Dock NVR", "001002", 24);
        ((LoadRefreshLayout) tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.load_refresh_layout)).refresh();
        settle();
        assertEquals(List.of("Headquarters 30/32", "Building A 5/6", "Building B 25/26"), rows(tree));

        click(tree, "Building B");
        settle();
        RecyclerView list = tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.recyclerView);
        // Scrolling to the end lays out the last rows, so the first page's last channel and the
        // "Load more" row are shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        List<String> firstPage = rows(tree);
        assertEquals(List.of("Dock NVR 18", "Load more"), firstPage.subList(firstPage.size() - 2, firstPage.size()));
        // "Load more" appends the next page, ending with the device's last two channels.
        click(tree, "Load more");
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        List<String> all = rows(tree);
        assertEquals(List.of("Dock NVR 23", "Dock NVR 24"), all.subList(all.size() - 2, all.size()));
    }

    @Test
    public void theSortIsKeptPerUser() throws Exception {
        // Logs users in directly through the user module, not through the page, so the sort can be
        // keyed per user name.
        UserModuleProxy.instance().getBusiness().login("admin", "Admin123");
        OrganizTreeActivity tree = openTree();
        TextView sort = tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.tv_sort);
        sort.performClick();
        sort.performClick();
        tree.finish();

        UserModuleProxy.instance().getBusiness().login("guard", "Guard456");
        // Another user sees the default sort, while the first user gets "Descending" back; logging
        // out at the end leaves no user for later tests.
        assertEquals("Default", ((TextView) openTree().findViewById(com.dalvotra.padgrouptreecomponent.R.id.tv_sort)).getText().toString());
        UserModuleProxy.instance().getBusiness().login("admin", "Admin123");
        assertEquals("Descending", ((TextView) openTree().findViewById(com.dalvotra.padgrouptreecomponent.R.id.tv_sort)).getText().toString());
        UserModuleProxy.instance().getBusiness().logout();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void selectionStopsAtTheConfigsLimit() throws Exception {
        // The MULTIPLEPLAYBACK tree caps selection at 4, so the fifth tap is refused with a toast
        // and the count stays at 4/4.
        OrganizTreeActivity tree = openTree("MULTIPLEPLAYBACK");
        click(tree, "Building A");
        settle();
        click(tree, "Lobby");
        settle();
        for (String channel : List.of("Main gate", "Side gate", "Lobby PTZ", "Lobby siren", "Lobby speaker")) {
            click(tree, channel, com.dalvotra.padgrouptreecomponent.R.id.iv_right);
        }
        assertEquals("Selected4/4", ((TextView) tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.rly_bottompanel)
                .findViewById(com.dalvotra.padgrouptreecomponent.R.id.txt_count)).getText().toString());
        assertEquals("Select up to 4 channels for playback", AppUnderTest.toast());
    }

    @Test
    public void theSelectionDialogRemovesAndClearsAndConfirmPlaysTheRestInLiveView() throws Exception {
        // Live view is opened first, so confirming the selection plays into it.
        main.mWebView.bridge.callHandler("openPlayOnLinePage", "");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiveViewActivity live = Robolectric.buildActivity(LiveViewActivity.class, opened).setup().get();
        settle();
        OrganizTreeActivity tree = openTree();
        click(tree, "Building A");
        settle();
        click(tree, "Main gate", com.dalvotra.padgrouptreecomponent.R.id.iv_right);
        click(tree, "Side gate", com.dalvotra.padgrouptreecomponent.R.id.iv_right);
        TextView count = tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.rly_bottompanel)
                .findViewById(com.dalvotra.padgrouptreecomponent.R.id.txt_count);
        // The PREVIEWTYPE tree allows up to 16 selected channels.
        assertEquals("Selected2/16", count.getText().toString());

        count.performClick();
        settle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = dialog.findViewById(com.dalvotra.padgrouptreecomponent.R.id.lv_preview);
        assertTrue(AppUnderTest.onScreen(dialog.findViewById(com.dalvotra.padgrouptreecomponent.R.id.rly_bottompanel)));
        // getView(1) builds the dialog's second entry, Side gate; tapping it removes it from the
        // selection, and the count drops to 1.
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals("Side gate", row.getText().toString());
        row.performClick();
        assertEquals("Selected1/16", count.getText().toString());
        // Confirm plays the channels still selected, here only Main gate.
        dialog.findViewById(com.dalvotra.padgrouptreecomponent.R.id.bt_confirm).performClick();
        settle();
        assertEquals(List.of("1000001$1$0$0"), playing(live));

        count.performClick();
        settle();
        // Clear all in a newly opened dialog empties the selection.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(com.dalvotra.padgrouptreecomponent.R.id.txt_clearall).performClick();
        settle();
        assertEquals("Selected0/16", count.getText().toString());
    }

    @Test
    public void searchShowsEachTypeMoreOfOneTypeAHitsSubtreeAndReusesHistory() throws Exception {
        OrganizTreeActivity tree = openTree();
        tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.iv_search).performClick();
        settle();
        EditText input = searchInput(tree);
        input.setText("Lobby");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Search results are grouped by type, with the groups matching the word listed before the
        // channels.
        assertEquals(List.of("Lobby 4/4", "Lobby dome 4/4", "Lobby PTZ"), rows(tree).subList(0, 3));

        RecyclerView channels = tree.findViewById(com.dalvotra.padgrouptreecomponent.R.id.rv_channel);
        channels.scrollToPosition(channels.getAdapter().getItemCount() - 1);
        settle();
        // tv_more at the end of the channel list shows every channel of that one type.
        channels.findViewById(com.dalvotra.padgrouptreecomponent.R.id.tv_more).performClick();
        settle();
        assertEquals(List.of("Lobby PTZ", "Lobby siren", "Lobby speaker", "Lobby strobe"), rows(tree));
        shown(tree, com.dalvotra.padgrouptreecomponent.R.id.iv_back).performClick();
        settle();

        // Tapping a group in the results opens its subtree: the group and its four channels.
        click(tree, "Lobby");
        settle();
        assertEquals(List.of("Lobby 4/4", "Lobby PTZ", "Lobby siren", "Lobby speaker", "Lobby strobe"), rows(tree));
        shown(tree, com.dalvotra.padgrouptreecomponent.R.id.iv_back).performClick();
        settle();

        // Clearing the text empties the results and shows the search history, newest first, and
        // its first entry runs the search again.
        searchInput(tree).setText("");
        settle();
        assertEquals(List.of(), rows(tree));
        ViewGroup history = (ViewGroup) shown(tree, com.dalvotra.padgrouptreecomponent.R.id.history_search_view);
        assertEquals("Lobby", ((TextView) history.getChildAt(0)).getText().toString());
        history.getChildAt(0).performClick();
        settle();
        assertEquals(List.of("Lobby 4/4", "Lobby dome 4/4"), rows(tree).subList(0, 2));
    }

    @Test
    public void theSearchActivityFromTheRegistrySearchesTheMapTree() throws Exception {
        // The intent's target class comes from the tree registry's secondary class, and the search
        // screen searches the map tree with the word "Gate".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.treeview.TreeRegistry.secondaryActivityClass);
        android.app.Activity search = Robolectric.buildActivity(OrganizTreeSearchActivity.class, intent).setup().get();
        settle();
        searchInput(search).setText("Gate");
        searchInput(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of("Gate NVR", "Main gate", "Side gate"), rows(search));
    }

    /**
     * Takes the EditText inside whichever search view is shown; an AssertionError is thrown when
     * none is shown.
     */
    private static EditText searchInput(android.app.Activity activity) {
        return ((CommonSearchView) shown(activity, com.dalvotra.padgrouptreecomponent.R.id.edit_search_input)).getInnerEditText();
    }

    /** The shown view with the given id. */
    private static View shown(android.app.Activity activity, int id) {
        // Views with the same id that are not shown are skipped; the first shown match in the
        // order find returns is used.
        for (View view : AppUnderTest.find(activity.getWindow().getDecorView(), View.class)) {
            if (view.getId() == id && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no shown view " + id);
    }

    private OrganizTreeActivity openTree() throws Exception {
        // Opens the tree as the preview type, the type most tests use.
        return openTree("PREVIEWTYPE");
    }

    private OrganizTreeActivity openTree(String treeType) throws Exception {
        // The tree type travels in the KEY_TREETYPE extra of an intent aimed at the registry's
        // main class.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app.treeview.TreeRegistry.mainActivityClass);
        intent.putExtra("KEY_TREETYPE", treeType);
        OrganizTreeActivity tree = (OrganizTreeActivity) Robolectric.buildActivity(OrganizTreeActivity.class, intent).setup().get();
        settle();
        return tree;
    }

    private static void settle() throws InterruptedException {
        // Thirty rounds of a 50 ms sleep and a main looper drain, about 1.5 s in all.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The shown tree rows: name and count. */
    private static List<String> rows(android.app.Activity activity) {
        // The count is appended only while its view is shown, so "Building A" with "5/6" gives
        // "Building A 5/6" and a channel gives just its name.
        List<String> shown = new ArrayList<>();
        for (View row : shownRows(activity)) {
            TextView count = row.findViewById(com.dalvotra.padgrouptreecomponent.R.id.txt_count);
            shown.add((name(row) + (count.isShown() ? " " + count.getText() : "")).trim());
        }
        return shown;
    }

    /** Taps the shown tree row whose name is the given text. */
    private static void click(android.app.Activity activity, String name) {
        // View.NO_ID means the row itself is tapped.
        click(activity, name, View.NO_ID);
    }

    /** Taps the given view of the shown tree row whose name is the given text (the row itself for NO_ID). */
    private static void click(android.app.Activity activity, String name, int viewId) {
        // Taps the first shown row with that exact name; the collected names only serve the
        // failure message, which lists every shown row.
        List<String> names = new ArrayList<>();
        for (View row : shownRows(activity)) {
            names.add(name(row));
            if (name.equals(name(row))) {
                (viewId == View.NO_ID ? row : row.findViewById(viewId)).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not among " + names);
    }

    /** The shown items of the screen's lists that have a name. */
    private static List<View> shownRows(android.app.Activity activity) {
        // Only direct children of a RecyclerView that are shown and contain a txt_name count as
        // rows.
        List<View> rows = new ArrayList<>();
        for (View view : AppUnderTest.find(activity.getWindow().getDecorView(), View.class)) {
            if (view.getParent() instanceof RecyclerView && view.isShown()
                    && view.findViewById(com.dalvotra.padgrouptreecomponent.R.id.txt_name) != null) {
                rows.add(view);
            }
        }
        return rows;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(com.dalvotra.padgrouptreecomponent.R.id.txt_name)).getText().toString();
    }

    /** The channel ids of the live view's play windows whose stream plays. */
    private static List<String> playing(LiveViewActivity live) throws Exception {
        // Settles first so the windows' streams have started, then reads each playing cell's
        // camera id from its ExpressRTCamera JSON.
        settle();
        List<String> playing = new ArrayList<>();
        for (CellWindow cell : AppUnderTest.playing(live.getWindow().getDecorView())) {
            playing.add(new org.json.JSONObject(cell.getCamera().toJsonString())
                    .getJSONObject("ExpressRTCamera").getString("cameraID"));
        }
        return playing;
    }
}
