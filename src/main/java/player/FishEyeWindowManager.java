/*
 * Turns touch, drag and pinch gestures on a fisheye video view into calls on a PlayerFacade and
 * keeps the on-screen overlay in step with them. setMode must supply the mount and calibration
 * modes before any touch handler acts, and setPlayer must come before any layout, reset or gesture
 * work. The sub-window layout is rebuilt from the view and calibration sizes, and region outlines
 * are fetched from the player. Each change ends by pushing a WinCoordinateInfo, built from this
 * shared state, to the selected window. Relayouts triggered by size changes or resetLater run
 * later on the Handler, not inside the call.
 */
package player;

import android.graphics.Color;
import android.os.Handler;

import com.android.hirige.dhplaycomponent.windowcomponent.entity.WinCoordinateInfo;

import java.util.HashMap;
import java.util.Map;

import logging.Logger2;
import fisheye.FishEyeCalibrateMode;
import fisheye.FishEyeMountMode;

public class FishEyeWindowManager {
    /**
     * Target of every native fisheye call, used directly with no null check by reset, layout,
     * outline updates and the touch handlers.
     */
    private PlayerFacade player;
    /**
     * Sub-window under the current touch as found by findWindowIndex, or -1 when no touch is
     * active or the touch hit no window.
     */
    private int focusIndex = -1;
    /**
     * Region being dragged or zoomed: the touched window itself when it lies outside the main
     * window, otherwise the region inside the main window; it is -1 between touches, which makes
     * onZoom a no-op.
     */
    private int childId = -1;
    private int mainWindowId = -1;
    private boolean fishEyeEnabled = true;
    /**
     * Both modes stay -1 until setMode is called, and while either is -1 every touch handler
     * returns at once.
     */
    private int mountMode = -1;
    private int calibMode = -1;
    private int viewWidth;
    private int viewHeight;
    /**
     * Size in which getFishEyeOptInfo reports layout; updateLayout rescales by these, so in
     * non-panorama modes both must be nonzero or the integer division throws ArithmeticException.
     */
    private int calibWidth;
    private int calibHeight;
    /**
     * Nine rows, one per sub-window, of five ints: column 0 is the region id passed to the player.
     * findWindowIndex reads columns 1 and 3 as horizontal start and extent, and columns 2 and 4 as
     * vertical ones. Rows left at zero have no area.
     */
    private int[][] subWindowCoords = new int[9][5];
    /**
     * Outline points in view pixels, keyed by sub-window index in updateFishEyeCoords and by child
     * id in onTouchMove; sent to the overlay only while a main window exists.
     */
    private Map<Integer, int[][]> fishEyeCoordinates = new HashMap<>();
    /**
     * Bound to the Looper of the thread that constructs this object, so every posted relayout runs
     * on that thread.
     */
    private Handler handler = new Handler();
    private int downX;
    private int downY;
    /**
     * Position of the previous touch event; onTouchMove subtracts it to get a per-event delta and
     * then overwrites it.
     */
    private int lastTouchX;
    private int lastTouchY;
    /**
     * Nine overlay colours indexed 0 to 8; buildWindowInfo reserves entry 8 for the main window.
     */
    private static final Map<Integer, Integer> colorPalette = new HashMap<Integer, Integer>() {
        {
            put(0, Color.argb(255, 0x25, 0xfd, 0x22));
            put(1, Color.argb(255, 0x15, 0x7, 0xa2));
            put(2, Color.argb(255, 0xee, 0xf3, 0x65));
            put(3, Color.argb(255, 0x94, 0x2a, 0xb0));
            put(4, Color.argb(255, 0x4d, 0xc0, 0xc7));
            put(5, Color.argb(255, 0x68, 0x23, 0x1c));
            put(6, Color.argb(255, 0x5d, 0xd1, 0xa4));
            put(7, Color.argb(255, 0x10, 0x0, 0x0));
            put(8, Color.argb(255, 0xaa, 0x27, 0x2C));
        }
    };

    public void setPlayer(PlayerFacade player) {
        this.player = player;
    }

    /**
     * The layout runs 200 ms later on the handler and reads the view size and modes current at
     * that moment, not at this call.
     */
    public void setCalibrateSize(int width, int height) {
        calibWidth = width;
        calibHeight = height;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLayout();
                if (mainWindowId >= 0) updateFishEyeCoords();
                player.setWindowCoordinate(player.getSelectedWindowIndex(), buildWindowInfo());
            }
        }, 200);
    }

    /**
     * Without relayout only the stored size changes; later layouts, scaling and outline conversion
     * pick it up.
     */
    public void setViewSize(int width, int height, boolean relayout) {
        viewWidth = width;
        viewHeight = height;
        if (relayout) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateLayout();
                    if (mainWindowId >= 0) updateFishEyeCoords();
                    player.setWindowCoordinate(player.getSelectedWindowIndex(), buildWindowInfo());
                }
            });
        }
    }

    /**
     * Even-odd ray test: each edge from point i to i+1, with the last wrapping to the first, flips
     * the result when it spans y and crosses left of x. For the square (0,0),(10,0),(10,10),(0,10)
     * and point (5,5), only the edge at x=0 crosses left of 5, so it returns true.
     */
    public boolean isPointInPolygon(int x, int y, int[][] points) {
        if (points == null || points.length == 0) return false;
        // Fewer than three vertices cannot enclose an area.
        if (points.length < 3) return false;

        boolean crossEdge = false;
        for (int i = 0, size = points.length - 1; i <= size; i++) {
            double start = 0;
            double startY = 0;
            double end = 0;
            double endY = 0;
            if (i == size) {
                // 单独处理最后一个点
                // 起点为最后一个点
                start = points[i][0];
                startY = points[i][1];
                // 终点为第一个点
                end = points[0][0];
                endY = points[0][1];
            } else {
                start = points[i][0];
                startY = points[i][1];
                end = points[i + 1][0];
                endY = points[i + 1][1];
            }

            // 跳过不跨越 y 的边
            if (y < startY || y >= endY) {
                // Each edge is half-open, including its lower y and excluding its upper one, so a
                // ray through a shared vertex counts once; horizontal edges never get past this
                // test.
                if (y < endY || y >= startY) continue;
            }

            // 交点在点左边时计数
            Double endX = 0d;
            if (Math.abs(startY - endY) > 0) {
                // X where the edge meets the horizontal line through y, found by linear
                // interpolation along the edge.
                endX = start - ((start - end) * (startY - y)) / (startY - endY);
            } else {
                continue;
            }
            if (endX < x) {
                crossEdge = !crossEdge;
            }
        }

        return crossEdge;
    }

    /**
     * Unlike resetLater, this also clears mainWindowId and pushes the emptied state at once, so
     * outlines and region lookup stay off until setMode runs again.
     */
    public void reset() {
        fishEyeCoordinates.clear();
        focusIndex = -1;
        mainWindowId = -1;
        childId = -1;
        subWindowCoords = new int[9][5];
        player.setWindowCoordinate(player.getSelectedWindowIndex(), buildWindowInfo());
    }

    public void onTouchDown(int x, int y) {
        // Phone mode starts the player's fisheye tracking at the touch point; other modes only
        // record the point for onTouchMove deltas.
        if (mountMode == -1 || calibMode == -1) return;
        if (isPhoneMode())
            player.startFishEye(player.getSelectedWindowIndex(), x, y);
        lastTouchX = x;
        lastTouchY = y;
    }

    public void onTouchStart(int x, int y) {
        if (mountMode == -1 || calibMode == -1) return;

        downX = x;
        downY = y;
        // A touch inside the main window selects a region within it through findTouchedRegion.
        // Touching any other window, or having no main window, makes that window the child.
        focusIndex = findWindowIndex(downX, downY);
        childId = (focusIndex != mainWindowId || mainWindowId < 0) ? focusIndex : findTouchedRegion(downX, downY);
        player.setWindowCoordinate(player.getSelectedWindowIndex(), buildWindowInfo());
    }

    public void onTouchUp(int x, int y) {
        if (mountMode == -1 || calibMode == -1) return;
        if (isPhoneMode()) {
            player.isFishEyeStream(player.getSelectedWindowIndex());
        }
        lastTouchX = 0;
        lastTouchY = 0;
        // Clearing focus and child ends the gesture, so onZoom does nothing until the next
        // onTouchStart.
        focusIndex = -1;
        childId = -1;
    }

    public void onTouchMove(int x, int y) {
        if (mountMode == -1 || calibMode == -1) return;

        int offsetX = x - lastTouchX;
        int offsetY = y - lastTouchY;
        Logger2.debug("26499", "doUserTouchMoving offsetX: " + offsetX + " offsetY: " + offsetY);

        // Branches in priority order: drag the selected child region, then rotate in
        // original-plus-region modes, otherwise move the view as the calibration mode dictates.
        if (childId >= 0 && mainWindowId >= 0) {
            int[][] points = new int[160][2];
            int windowIndex = player.getSelectedWindowIndex();
            int modeFlag = isOriginalPlusRegionMode() ? 0 : 1;
            // Pixel deltas become 8192-based fractions of the focused window's extent; for
            // example, 50 px over an extent of 400 gives 8192*50/400 = 1024.
            int widthDrags = 8192 * offsetX / subWindowCoords[this.focusIndex][3];
            int heightDrags = offsetY * 8192 / subWindowCoords[this.focusIndex][4];
            player.dragFishEyePicture(windowIndex, modeFlag, childId, widthDrags, heightDrags, points);
            // The dragged outline replaces the stored one under the child id, converted to view
            // pixels relative to the main window.
            this.fishEyeCoordinates.put(this.childId, this.toViewCoords(points));
            player.setWindowCoordinate(player.getSelectedWindowIndex(), this.buildWindowInfo());
        } else if (isOriginalPlusRegionMode()) {
            int[][] points = new int[160][2];
            // The rotation angle comes from the last and current touch positions around the
            // focused window's centre; see calcAngle.
            int angle = calcAngle(lastTouchX, lastTouchY, x, y);
            player.rotateFishEye(player.getSelectedWindowIndex(), angle, this.mainWindowId, points);
            if (this.mainWindowId >= 0) {
                this.updateFishEyeCoords();
            }
            player.setWindowCoordinate(player.getSelectedWindowIndex(), this.buildWindowInfo());
        } else {
            if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_DOUBLE_PANORAMA)) {
                int direction = this.getDirection(offsetX, offsetY);
                int moveSpeed = this.getMoveSpeed(offsetX, offsetY);
                int[][] points = new int[160][2];
                player.moveFishEye(player.getSelectedWindowIndex(), direction, moveSpeed, 0, points);

                // Double panorama moves both halves, windows 0 and 1, with the same direction and
                // speed.
                player.moveFishEye(player.getSelectedWindowIndex(), direction, moveSpeed, 1, new int[160][2]);
            } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA)) {
                int direction = this.getDirection(offsetX, offsetY);
                int moveSpeed = this.getMoveSpeed(offsetX, offsetY);
                int[][] points = new int[160][2];
                // Single panorama moves only the focused window, and like the double-panorama
                // branch it pushes no overlay update.
                player.moveFishEye(player.getSelectedWindowIndex(), direction, moveSpeed, this.focusIndex, points);
            } else if (isPhoneMode()) {
                // Phone mode passes the absolute touch position, not a delta.
                player.doFishEye(player.getSelectedWindowIndex(), x, y);
            } else {
                int direction = this.getDirection(offsetX, offsetY);
                int moveSpeed = this.getMoveSpeed(offsetX, offsetY);
                int[][] points = new int[160][2];
                player.moveFishEye(player.getSelectedWindowIndex(), direction, moveSpeed, this.mainWindowId, points);

                if (this.mainWindowId >= 0) {
                    this.updateFishEyeCoords();
                }

                player.setWindowCoordinate(player.getSelectedWindowIndex(), this.buildWindowInfo());
            }
        }
        // Updated after every branch so that the next move measures from this event.
        lastTouchX = x;
        lastTouchY = y;
    }

    public void onZoom(float scale) {
        if (mountMode == -1 || calibMode == -1 || childId < 0) return;

        // Only the direction of the pinch reaches the player: a scale above 1 sends 0, and
        // anything else, including exactly 1, sends 1.
        int zoomLevel = scale > 1.0f ? 0 : 1;
        int[][] points = new int[160][2];
        player.extendFishEye(player.getSelectedWindowIndex(), zoomLevel, 4, childId, points);

        if (mainWindowId >= 0) {
            updateFishEyeCoords();
        }

        player.setWindowCoordinate(player.getSelectedWindowIndex(), buildWindowInfo());
    }

    /**
     * Bounds are exclusive on all four sides, so a point on a window edge matches no window. The
     * first matching row wins, and zero-size rows never match.
     */
    public int findWindowIndex(int x, int y) {
        for (int i = 0; i < subWindowCoords.length; i++) {
            if (x > subWindowCoords[i][1] && x < subWindowCoords[i][1] + subWindowCoords[i][3] && y > subWindowCoords[i][2] && y < subWindowCoords[i][2] + subWindowCoords[i][4]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps mainWindowId, so after the 200 ms delay the layout and outlines are rebuilt for the
     * same calibration mode.
     */
    public void resetLater() {
        fishEyeCoordinates.clear();
        focusIndex = -1;
        childId = -1;
        subWindowCoords = new int[9][5];
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLayout();
                if (mainWindowId >= 0) updateFishEyeCoords();
                player.setWindowCoordinate(player.getSelectedWindowIndex(), buildWindowInfo());
            }
        }, 200);
    }

    public void setMode(int mode, int calibMode) {
        mountMode = mode;
        this.calibMode = calibMode;
        // The main window index follows from the calibration mode. Modes not listed in
        // getMainWindowIndex leave it at -1, which turns off outlines and region lookup.
        mainWindowId = getMainWindowIndex();
    }

    /**
     * Maps 8192-based points into view pixels inside the main window; with an origin of 100 and an
     * extent of 400, 4096 becomes 100 + 400*4096/8192 = 300. Requires mainWindowId >= 0 and at
     * most 160 input points.
     */
    private int[][] toViewCoords(int[][] vc) {
        int[][] result = new int[160][2];

        for (int i = 0; i < vc.length; i++) {
            result[i][0] = subWindowCoords[mainWindowId][1] + (subWindowCoords[mainWindowId][3] * vc[i][0] / 8192);
            result[i][1] = subWindowCoords[mainWindowId][2] + (subWindowCoords[mainWindowId][4] * vc[i][1] / 8192);
        }

        return result;
    }

    /**
     * Double panorama splits the view at viewWidth/2, and single panorama fills it with window 0.
     * Every other mode, phone included, takes the layout from the player in calibration units and
     * rescales it.
     */
    private void updateLayout() {
        if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_DOUBLE_PANORAMA)) {
            subWindowCoords[0][0] = 0;
            subWindowCoords[0][1] = 0;
            subWindowCoords[0][2] = 0;
            subWindowCoords[0][3] = viewHeight;
            subWindowCoords[0][4] = viewWidth / 2;

            subWindowCoords[1][0] = 1;
            subWindowCoords[1][1] = 0;
            subWindowCoords[1][2] = viewWidth / 2;
            subWindowCoords[1][3] = viewHeight;
            subWindowCoords[1][4] = viewWidth / 2;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA)) {
            subWindowCoords[0][0] = 0;
            subWindowCoords[0][1] = 0;
            subWindowCoords[0][2] = 0;
            subWindowCoords[0][3] = viewHeight;
            subWindowCoords[0][4] = viewWidth;
        } else {
            int currentIndex = player.getSelectedWindowIndex();
            int modeFlag = isOriginalPlusRegionMode() ? 0 : 1;
            int panoramaFlag = (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_ONE_EPTZ)) ? 0 : 1;
            int[][] unusedArray = new int[160][2];
            player.getFishEyeOptInfo(currentIndex, modeFlag, panoramaFlag, viewWidth, viewHeight, unusedArray, subWindowCoords);
            for (int i = 0; i < subWindowCoords.length; i++) {
                // Columns 1 and 3 scale by the height ratio and columns 2 and 4 by the width
                // ratio, matching the panorama branches. For example, 800 in column 2 with
                // calibWidth 1920 and viewWidth 960 becomes 400.
                subWindowCoords[i][1] = subWindowCoords[i][1] * viewHeight / calibHeight;
                subWindowCoords[i][2] = subWindowCoords[i][2] * viewWidth / calibWidth;
                subWindowCoords[i][3] = subWindowCoords[i][3] * viewHeight / calibHeight;
                subWindowCoords[i][4] = subWindowCoords[i][4] * viewWidth / calibWidth;
            }
        }
    }


    /**
     * Angle between the vectors from the window centre to the old and new touch, in degrees times
     * 128, signed by their cross product. With start (10,0) and end (0,10) from the centre, the
     * dot product is 0, the angle is 90 and the cross product is 100 > 0, giving 11520. A touch
     * exactly at the centre gives NaN, which the int cast turns into 0.
     */
    private int calcAngle(int x1, int y1, int x2, int y2) {
        if (focusIndex < 0) return 0;
        int width = subWindowCoords[focusIndex][3];
        int height = subWindowCoords[focusIndex][4];
        int initX = subWindowCoords[focusIndex][1];
        int initY = subWindowCoords[focusIndex][2];
        int centerX = initX + width / 2;
        int centerY = initY + height / 2;

        int startDx = x1 - centerX;
        int startDy = y1 - centerY;
        int endDx = x2 - centerX;
        int endDy = y2 - centerY;
        double dot = (double) startDx * endDx + (double) startDy * endDy;
        double startLength = Math.sqrt((double) startDx * startDx + (double) startDy * startDy);
        double endLength = Math.sqrt((double) endDx * endDx + (double) endDy * endDy);
        double degrees = Math.acos(dot / (startLength * endLength)) * 180.0 / Math.PI;

        // 叉积符号决定旋转方向
        if (startDx * endDy - startDy * endDx > 0) {
            return (int) (degrees * 128);
        } else {
            return -(int) (degrees * 128);
        }

    }


    /**
     * For every window with positive extents, fetches outline points by its region id from column
     * 0 and stores them in view pixels under the window index. The second layout array the player
     * fills is ignored here.
     */
    private void updateFishEyeCoords() {
        for (int i = 0; i < subWindowCoords.length; i++) {
            if (subWindowCoords[i][3] > 0 && subWindowCoords[i][4] > 0) {
                int[][] points = new int[160][2];
                int current = player.getSelectedWindowIndex();
                int enableBit = isOriginalPlusRegionMode() ? 0 : 1;
                int[][] additionalPoints = new int[9][5];

                player.getFishEyeOptInfo(current, enableBit, subWindowCoords[i][0], viewWidth, viewHeight, points, additionalPoints);
                fishEyeCoordinates.put(i, toViewCoords(points));
            }
        }
    }

    /**
     * For example, panorama plus six regions makes window 6 the main one, and original plus eight
     * makes it window 4.
     */
    private int getMainWindowIndex() {
        int index = -1;
        if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_ONE_EPTZ)) {
            index = 1;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_TWO_EPTZ_REGION)) {
            index = 0;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)) {
            index = 0;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_FOUR_EPTZ_REGION)) {
            index = 0;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_SIX_EPTZ_REGION)) {
            index = 6;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_EIGHT_EPTZ_REGION)) {
            index = 4;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_THREE_EPTZ_REGION)) {
            index = 0;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_FOUR_EPTZ_REGION)) {
            index = 0;
        } else if (calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PANORAMA_PLUS_EIGHT_EPTZ_REGION)) {
            index = 4;
        }
        return index;
    }

    /**
     * Wall mount steers by the vertical delta (down gives 2, otherwise 3), and other mounts by the
     * horizontal delta (left gives 0, otherwise 1), so a zero delta yields 3 or 1.
     */
    private int getDirection(int dx, int dy) {
        int MOVE_UP = 0;
        int MOVE_DOWN = 1;
        int MOVE_LEFT = 2;
        int MOVE_RIGHT = 3;
        if (mountMode == FishEyeMountMode.getValue(FishEyeMountMode.FISHEYEMOUNT_MODE_WALL))
            return dy > 0 ? MOVE_LEFT : MOVE_RIGHT;
        else return dx < 0 ? MOVE_UP : MOVE_DOWN;
    }

    /**
     * Delta as an 8192-based fraction of the focused window's extent, which non-wall mounts then
     * multiply by 15. For example, dx 20 over an extent of 400 gives 409, then 6135. Returns 0
     * when no window has focus.
     */
    private int getMoveSpeed(int offsetX, int offsetY) {
        if (focusIndex < 0) return 0;
        int speedFactor = 15;
        return mountMode == FishEyeMountMode.getValue(FishEyeMountMode.FISHEYEMOUNT_MODE_WALL) ? (Math.abs(offsetY) * 8192) / subWindowCoords[focusIndex][4] : (Math.abs(offsetX) * 8192) / subWindowCoords[focusIndex][3] * speedFactor;
    }

    /**
     * Original-plus-region modes hit-test the stored outlines under keys 0 to size-1. Other modes
     * convert the touch to 8192-based main-window coordinates and ask the player about each region
     * id except the main one. Returns -1 when nothing matches.
     */
    private int findTouchedRegion(int touchX, int touchY) {
        if (isOriginalPlusRegionMode()) {
            for (int m = 0; m < fishEyeCoordinates.size(); m++) {
                if (isPointInPolygon(touchX, touchY, fishEyeCoordinates.get(m))) {
                    return m;
                }
            }
        } else {
            for (int k = 0; k < subWindowCoords.length; k++) {
                int regionId = subWindowCoords[k][0];
                if (regionId == mainWindowId) continue;
                int windowIndex = player.getSelectedWindowIndex();
                int x = (8192 * (touchX - subWindowCoords[mainWindowId][1])) / subWindowCoords[mainWindowId][3];
                int y = (8192 * (touchY - subWindowCoords[mainWindowId][2])) / subWindowCoords[mainWindowId][4];
                boolean touched = player.checkFishEyePoint(windowIndex, regionId, x, y);
                if (touched) return regionId;
            }
        }
        return -1;
    }

    /**
     * Colours skip entry 8 except for the main window, and later windows shift down one: with main
     * window 4, windows 0–3 get 0–3, window 4 gets 8 and windows 5–8 get 4–7.
     */
    private WinCoordinateInfo buildWindowInfo() {
        WinCoordinateInfo info = new WinCoordinateInfo();
        info.setChildID(childId);

        // Also true when there is neither a touch nor a main window, since both values are then
        // -1.
        info.setSelectMainWindow(focusIndex == mainWindowId);

        Map<Integer, Integer> map = new HashMap<>();
        for (int i = 0; i < subWindowCoords.length; i++) {
            if (mainWindowId == -1) {
                map.put(i, colorPalette.get(i));
            } else if (i == mainWindowId) {
                map.put(i, colorPalette.get(8));
            } else if (i < mainWindowId) {
                map.put(i, colorPalette.get(i));
            } else {
                map.put(i, colorPalette.get(i - 1));
            }
        }
        info.setColorIDMap(map);

        info.setSubWinCoordinateMap(subWindowCoords);
        info.setMainWinID(mainWindowId);
        if (mainWindowId >= 0 && fishEyeEnabled) {
            info.setFishEyeCoordinate(fishEyeCoordinates);
        }
        return info;
    }

    /**
     * These four modes use modeFlag 0 in player calls and polygon hit-testing in
     * findTouchedRegion; all other modes use 1 and the player's point check.
     */
    private boolean isOriginalPlusRegionMode() {
        return calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_TWO_EPTZ_REGION)
                || calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)
                || calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_FOUR_EPTZ_REGION)
                || calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_EIGHT_EPTZ_REGION);
    }

    private boolean isPhoneMode() {
        return calibMode == FishEyeCalibrateMode.getValue(FishEyeCalibrateMode.FISHEYECALIBRATE_MODE_PHONE);
    }
}
