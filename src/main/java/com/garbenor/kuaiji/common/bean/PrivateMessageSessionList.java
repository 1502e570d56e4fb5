package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One session of the private-message (messenger bottle) list. The app reads no field of it.
 */
@Data
public class PrivateMessageSessionList {
}
