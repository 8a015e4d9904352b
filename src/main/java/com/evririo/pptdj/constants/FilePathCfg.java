/*
 * Builds the app's on-disk layout as string paths under one root folder on external storage. Each
 * directory constant ends with a separator, so a later constant can append a child name directly.
 * The nested groups (source, gift, skill, mount, face) each build on their parent constant. Static
 * initializers run in the order they appear when the class first loads, so a parent path must be
 * declared above any constant built from it.
 */
package com.evririo.pptdj.constants;

import android.os.Environment;

import java.io.File;

public class FilePathCfg {

    // 假的url头部，用于标识是本地文件 而不是网络链接
    public static final String ASSETS_HEAD_PATH = "file:///android_asset/";

    /**
     * A bare file name, not a path; unlike most constants below, it is a compile-time constant, so
     * its text is copied into the classes that use it.
     */
    public static final String FILE_SOURCE_CONFIG_NAME = "config.o";

    /**
     * Read once from Environment when the class initializes. Because it comes from a method call,
     * it is not a compile-time constant, so every path built from it is computed at load time and
     * not copied into callers. Example: a storage path of /sdcard gives /sdcard/xylive/.
     */
    public static final String FILE_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separatorChar + "xylive" + File.separatorChar;
    public static final String FILE_IMG_DIR = FILE_DIR + "img" + File.separatorChar;

    public static final String FILE_CONFIG_DIR = FILE_DIR + "config" + File.separatorChar;
    public static final String FILE_TEMP_DIR = FILE_DIR + "temp" + File.separatorChar;

    /**
     * These image and text files sit directly in FILE_DIR, not in FILE_TEMP_DIR, e.g.
     * /sdcard/xylive/temp1.jpg in the example above.
     */
    public static final String FILE_IMG_TEMP1_PATH = FILE_DIR + "temp1.jpg";
    public static final String FILE_IMG_TEMP2_PATH = FILE_DIR + "temp2.png";
    public static final String FILE_TEST_PATH = FILE_DIR + "test.txt";

    // 表情主目录
    public static final String FACE_ZIP_DIR = FILE_DIR + "face" + File.separator;
    //答题界面图文按钮
    public static final String ANSWER_TITLE_IMG_DIR = FILE_DIR+"answer"+File.separator;
    // 表情配置
    public static final String FACE_CONFIG = FACE_ZIP_DIR + "config.txt";
    /**
     * FACE_ZIP_DIR uses File.separator, a String, while most paths here use File.separatorChar, a
     * char; both give the same text when concatenated.
     */
    public static final String FACE_CONFIG_VERSION = FACE_ZIP_DIR + "VersionConfig.txt";

    // 表情 VoiceRoom专属包
    public static final String FACE_ZIP_DIR_VOICE_ROOM = FILE_DIR + "face_voiceRoom" + File.separatorChar;
    public static final String FACE_ZIP_DIR_VOICE_ROOM_PIC = FACE_ZIP_DIR_VOICE_ROOM + "voiceRoom" + File.separatorChar;
    /**
     * Spells out the voiceRoom segment again instead of using FACE_ZIP_DIR_VOICE_ROOM_PIC, yet
     * resolves to the same folder, e.g. /sdcard/xylive/face_voiceRoom/voiceRoom/config.txt; keep
     * the two in step if that segment changes.
     */
    public static final String FACE_CONFIG_VOICE_ROOM = FACE_ZIP_DIR_VOICE_ROOM + "voiceRoom" + File.separatorChar +  "config.txt";
    public static final String FACE_CONFIG_VERSION_VOICE_ROOM = FACE_ZIP_DIR_VOICE_ROOM + "voiceRoom" + File.separatorChar +"VersionConfig.txt";


    public static final String FILE_SOURCE_DIR = FILE_DIR + "source" + File.separatorChar;
    /**
     * A file inside the config folder, so FILE_CONFIG_DIR must be declared above it.
     */
    public static final String VISTOR_TOKEN_PATH = FILE_CONFIG_DIR + "token.cfg";

    /**
     * Nests a second source folder inside FILE_SOURCE_DIR, which gives
     * /sdcard/xylive/source/source/ in the example.
     */
    public static final String SOURCE_SOURCE_ITEM_DIR = FILE_SOURCE_DIR
            + "source" + File.separatorChar;
    public static final String SOURCE_PICTURE_DIR = FILE_SOURCE_DIR + "picture"
            + File.separatorChar;
    public static final String SOURCE_FILTER_WORDS_DIR = FILE_SOURCE_DIR + "filter_words"
            + File.separatorChar;
    public static final String SOURCE_MUSIC_DIR = FILE_SOURCE_DIR + "music"
            + File.separatorChar;
    public static final String SOURCE_VIDEO_DIR = FILE_SOURCE_DIR + "video"
            + File.separatorChar;
    public static final String SOURCE_GIFT_DIR = FILE_SOURCE_DIR + "gift"
            + File.separatorChar;
    public static final String SOURCE_GIFT_SMALL_DIR = FILE_SOURCE_DIR + "giftsmall"
            + File.separatorChar;
    public static final String SOURCE_SKILL_DIR = FILE_SOURCE_DIR + "skill"
            + File.separatorChar;
    public static final String SOURCE_MOUNT_DIR = FILE_SOURCE_DIR + "mount"
            + File.separatorChar;
    /**
     * The gift animation folders are children of SOURCE_GIFT_DIR, e.g.
     * /sdcard/xylive/source/gift/cake/.
     */
    public static final String SOURCE_GIFT_CAKE_DIR = SOURCE_GIFT_DIR + "cake" + File.separatorChar;
    public static final String SOURCE_GIFT_CASTLE_DIR = SOURCE_GIFT_DIR + "castle" + File.separatorChar;
    public static final String SOURCE_GIFT_DIAMOND_DIR = SOURCE_GIFT_DIR + "diamondv1" + File.separatorChar;
    public static final String SOURCE_GIFT_METEOR_DIR = SOURCE_GIFT_DIR + "meteor" + File.separatorChar;

    public static final String SOURCE_GIFT_MGH_DIR = SOURCE_GIFT_DIR + "mgh" + File.separatorChar;
    public static final String SOURCE_GIFT_MICROPHONE_DIR = SOURCE_GIFT_DIR + "microphone" + File.separatorChar;
    public static final String SOURCE_GIFT_SAND_ANIM_DIR = SOURCE_GIFT_DIR + "sand_anim" + File.separatorChar;
    public static final String SOURCE_GIFT_SEA_AND_SKY_DIR = SOURCE_GIFT_DIR + "sea_sky" + File.separatorChar;
    public static final String SOURCE_GIFT_MOTIANLUN_DIR = SOURCE_GIFT_DIR + "motianlun" + File.separatorChar;
    public static final String SOURCE_GIFT_ROCKET_DIR = SOURCE_GIFT_DIR + "rocket" + File.separatorChar;
    public static final String SOURCE_GIFT_ROCKET_ROOM_DIR = SOURCE_GIFT_DIR + "rocket_room" + File.separatorChar;
    public static final String SOURCE_GIFT_SHIP_DIR = SOURCE_GIFT_DIR + "ship" + File.separatorChar;


    public static final String SOURCE_GIFT_BONUS_ONE_DIR = SOURCE_GIFT_DIR + "sys_bonus_one" + File.separatorChar;
    public static final String SOURCE_GIFT_BONUS_TWO_DIR = SOURCE_GIFT_DIR + "sys_bonus_two" + File.separatorChar;
    public static final String SOURCE_GIFT_BONUS_THR_DIR = SOURCE_GIFT_DIR + "sys_bonus_thr" + File.separatorChar;

    public static final String SOURCE_FSTX_STAR_DIR = SOURCE_GIFT_DIR + "fstx_star_1" + File.separatorChar;

    public static final String SOURCE_FSTX_STAR_2_DIR = SOURCE_GIFT_DIR + "fstx_star_2" + File.separatorChar;


    public static final String SOURCE_GIFT_STAR_1_DIR = SOURCE_GIFT_DIR + "gift_star_1" + File.separatorChar;
    public static final String SOURCE_GIFT_STAR_2_DIR = SOURCE_GIFT_DIR + "gift_star_2" + File.separatorChar;

    /**
     * Skill and mount folders hang off SOURCE_SKILL_DIR and SOURCE_MOUNT_DIR in the same way. The
     * folder name on disk is the string literal, so renaming a constant leaves its path unchanged.
     */
    public static final String SOURCE_SKILL_NO_SHADOW_KICK_DIR = SOURCE_SKILL_DIR + "skill_no_shadow_kick" + File.separatorChar;
    public static final String SOURCE_SKILL_PIG_HEAD_DIR = SOURCE_SKILL_DIR + "skill_pig_head" + File.separatorChar;
    public static final String SOURCE_SKILL_BIND_BAN_DIR = SOURCE_SKILL_DIR + "skill_band_ban" + File.separatorChar;
    public static final String SOURCE_MOUNT_A4_DIR = SOURCE_MOUNT_DIR + "car_a4" + File.separatorChar;

    //美颜资源存放路径
    public static final String SOURCE_MAGIC_FACE_DIR = FILE_SOURCE_DIR +"magic_face"+ File.separatorChar;

    /**
     * Sits directly under FILE_SOURCE_DIR, not under SOURCE_GIFT_DIR, which gives
     * /sdcard/xylive/source/special_gift/.
     */
    public static final String SOURCE_GIFT_SPECIAL_DIR = FILE_SOURCE_DIR
            + "special_gift" + File.separatorChar;

    /**
     * A file directly in FILE_DIR, e.g. /sdcard/xylive/log.cfg.
     */
    public static final String LOG_PATH = FILE_DIR + "log.cfg";

}
