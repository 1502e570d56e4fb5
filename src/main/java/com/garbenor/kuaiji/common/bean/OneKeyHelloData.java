/*
 * Reply holder with a Lombok accessor; the list stays null until it is set.
 */
package com.garbenor.kuaiji.common.bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of the one-key hello: the nearby users offered for greeting.
 */
@Data
public class OneKeyHelloData {
    private List<UserInfoOpen> toHelloUsers;
}
