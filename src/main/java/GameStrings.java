/**
 * Shared constants: the screen size in pixels, the key codes of the left and right soft keys, and
 * the about and help text strings.
 */
public interface GameStrings {      // 游戏常量
    int SCREEN_WIDTH=176;
    int SCREEN_HEIGHT=208;

    int KEY_LEFT_SOFT=-6;
    int KEY_RIGHT_SOFT=-7;

    String ABOUT_TEXT="星辰-小强填字\nV1.0\n星辰网络\n"
    	+ "800-555-0100\n"
    	+ "support@gamestudio.example";

    String HELP_TEXT="纵横交错方块之间,成就了自己伟大的梦想.绚丽界面,可爱形象,多变关卡,趣味道具,共同带你进入知识的王国和幻想的世界\n游戏中最多可同时填三个关卡,如已用满三个关卡限制,则选择填写新关卡后,当前保存的某一随机关卡数据被覆盖.\n可用道具:\n智慧星星:随机显示一个问题答案的一个字\n魔力水晶:显示指定问题答案的一个字\n天堂钥匙:显示指定问题的全部答案\n\n【菜单操作】\n方向键选择,左软键确定,右软键返回.\n【游戏操作】\n方向键控制填字光标或行走方向,左软键是挖掘道具或确定选项,右软键退出";

}
