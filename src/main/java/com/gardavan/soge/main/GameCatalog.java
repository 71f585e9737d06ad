/*
 * Static tables for the games screen: seventeen avatar drawable ids, plus four parallel featured
 * arrays giving an icon, name, description and download address for each game.
 */
package com.gardavan.soge.main;

import com.gardavan.soge.R;

/**
 * 
 * 游戏图标、名称、简介与下载地址
 * 
 *
 */
public final class GameCatalog {

	/**
	 * Seventeen drawable ids in order m1 to m17; their positions have no link to the featured
	 * arrays below.
	 */
	public static final Integer [] avatarIds={
		R.drawable.m1,
		R.drawable.m2,
		R.drawable.m3,
		R.drawable.m4,
		R.drawable.m5,
		R.drawable.m6,
		R.drawable.m7,
		R.drawable.m8,
		R.drawable.m9,
		R.drawable.m10,
		R.drawable.m11,
		R.drawable.m12,
		R.drawable.m13,
		R.drawable.m14,
		R.drawable.m15,
		R.drawable.m16,
		R.drawable.m17,
	};
	
	/**
	 * featuredIds, featuredNames, featuredDescriptions and downloadUrls each hold four entries and
	 * line up by index, so adding or removing a game means changing all four together.
	 */
	public static final Integer[] featuredIds={
		R.drawable.zhijiansanguo,
		R.drawable.koudaiyingxiong,
		R.drawable.popingren,
		R.drawable.meiren
	};
	
	public static final String[] featuredNames={
		"指尖三国",
		"口袋英雄",
		"破冰利刃",
		"美人国",
	};
	
	public static final String[] featuredDescriptions={
		"《指尖三国》采用经典三国题材，独特的Q版漫画风格，以三国名将卡牌收集和养成为主线，多种战斗模式，豪华的武器装备，刺激的冒险任务，同百万玩家一起领略最宏大的战争场面。玩家将在游戏中重温那段群雄并起、逐鹿天下的历史，把三国名将收入麾下，开创帝国新纪元！",
		"《口袋英雄》游戏简介 无论是中外玩家熟知的龙拳创始人、出身贵族的女探险家还是性格暴躁的超能巨人，亦或是格斗游戏中性感的女国际刑警，都将一一登场，上演终极PK。绚丽多彩的战斗画面、极富特色的英雄任务、各式各样的动漫英雄……体会各色势力文化，感受各色动漫英雄原汁原味的故事与情感！",
		"《破冰利刃 》乱世的硝烟再次席卷而来，方天画戟也因你而风鸣颤抖即将破冰而出，你将接受天命化身吕布，重走虎牢关，历史的轮回将重新发生质变，战，天下闻名！不战，美人归心。",
		"《美人国》2012最辣美女秘书养成题材游戏火爆袭来！200多位风格各异的美女秘书（萝莉、御姐、小清新……），时刻伴您左右，日日贴身，夜夜贴心，助您纵横商海，破局而出！精美3D建筑，尽览宏伟版图，开启逼真创业旅程，撰写属于自己的商战传说!史诗级的剧情，让你领略商海浮沉的跌宕起伏，享受财富与谋略的极致巅峰！"
	};
	public static final String[] downloadUrls={
		
		"http://download.example/package/game1.apk",
	    "http://download.example/package/game2.apk",
	    "http://download.example/package/game3.apk",
	    "http://download.example/package/game4.apk",
	};
	
}
