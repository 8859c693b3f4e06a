package floating

/**
 * Grouped by phase: selection, stream start, failures, talk, seek and progress; the talk restart
 * and timeout events sit apart from TALK_SUCCESS and TALK_FAILED.
 */
enum class PlayEvent {
    //选中
    SELECT,
    //窗口切换
    WINDOW_CHANGE,
    //空
    NONE,
    //录像资源类型 平台
    RECORD_RESOURCE_TYPE_PLATFORM,
    //录像资源类型 设备
    RECORD_RESOURCE_TYPE_DEVICE,
    //请求取流
    STREAM_START_REQUEST,
    //取流完成
    STREAM_PLAYED,
    //首帧画面
    FIRST_FRAME,

    //网络错误
    NET_ERROR,
    //播放失败
    PLAY_FAILED,
    //播放结束
    PLAY_END,
    //文件坏损
    BAD_FILE,

    //对讲成功
    TALK_SUCCESS,
    //对讲失败
    TALK_FAILED,

    //进度seek成功
    SEEK_SUCCESS,
    //进度seek超出范围
    SEEK_CROSS_BORDER,
    //进度seek失败
    SEEK_FAILED,

    //播放进度time回调
    PLAY_TIME,

    //强制屏幕方向
    FORCE_ORIENTATION,

    //录像截图dismiss
    CAPTURE_RECORD_PIC_DISMISS,

    //播放状态未知
    PLAY_UNKNOWN,
    //启动播放超时
    PLAY_TIMEOUT,
    //播放完成
    PLAY_OVER,
    //录像进度
    PLAY_RECORD_TIME,

    //对讲超时
    PLAY_TALK_TIMEOUT,

    //没有权限
    PLAY_NO_PERMISSION,

    //对讲重启停止
    PLAY_TALK_RESTART_STOP,
    //对讲重启开始
    PLAY_TALK_RESTART_START,

    //对讲时间
    PLAY_TALK_TIME
}
