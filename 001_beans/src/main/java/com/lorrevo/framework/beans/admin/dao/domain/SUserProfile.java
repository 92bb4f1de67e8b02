/*
 * Holds one user's profile settings as a plain bean built on BaseInfo: an actorno value, Git
 * username, password and access token, theme, avatar and last update time. Every field is a String
 * with a matching getter and setter that store and return the value exactly as given, with no
 * checks.
 */
package com.lorrevo.framework.beans.admin.dao.domain;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

/**
 * 用户配置信息类
 */
public class SUserProfile extends BaseInfo {

	/**
	 * Fixed version id for Java serialization; changing it stops previously serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 1L;

	
	private String actorno;
	
	
	private String gitUsername;

	private String gitPassword;

	private String gitAccessToken;

	private String userTheme;

	private String userAvatar;

	/**
	 * Kept as text, so any string is accepted and no date format is enforced here.
	 */
	private String lastUpdateTime;
	
	

	public void setActorno(String actorno){
		this.actorno = actorno;
	}
	
	public String getActorno(){
		return this.actorno ;
	}
	
	public void setGitUsername(String gitUsername){
		this.gitUsername = gitUsername;
	}
	
	public String getGitUsername(){
		return this.gitUsername ;
	}
	
	public void setGitPassword(String gitPassword){
		this.gitPassword = gitPassword;
	}
	
	public String getGitPassword(){
		return this.gitPassword ;
	}
	
	public void setGitAccessToken(String gitAccessToken){
		this.gitAccessToken = gitAccessToken;
	}
	
	public String getGitAccessToken(){
		return this.gitAccessToken ;
	}
	
	public void setUserTheme(String userTheme){
		this.userTheme = userTheme;
	}
	
	public String getUserTheme(){
		return this.userTheme ;
	}
	
	public void setUserAvatar(String userAvatar){
		this.userAvatar = userAvatar;
	}
	
	public String getUserAvatar(){
		return this.userAvatar ;
	}
	
	public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}
	
	public String getLastUpdateTime(){
		return this.lastUpdateTime ;
	}
	

	

}
