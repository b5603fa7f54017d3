package com.altenix.fitnessgo.bean;

/**
 * A post that mentions the signed-in user (Life/a_ta): the same fields as a post in a user's space.
 * sfdz is "1" once the user has liked it.
 */
public class AtMessageInfo extends CircleDongtaiBean {
}
