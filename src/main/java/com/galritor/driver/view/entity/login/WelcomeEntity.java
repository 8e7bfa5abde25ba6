package com.galritor.driver.view.entity.login;

import java.io.Serializable;

/**
 * 欢迎界面
 */

public class WelcomeEntity implements Serializable{
}
