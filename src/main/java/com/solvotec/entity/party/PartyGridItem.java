package com.solvotec.entity.party;

/**
 * 党建模块，负责表格布局的，几个顶部表格
 */
public class PartyGridItem {
	public int nameId;// 显示的角标和文字
	public int iconId;
	public String topicId; // 对应数据库的topicId
	// 用来显示已查看的角标，true：显示， false：不显示
	public boolean flag;
	public String limit_flag; // 发布权限 0：发布 ， 非0不发布
	public String pubInfo;// 发布栏的名字 党委信息，通知公告等

}
