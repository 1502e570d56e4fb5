package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * One entry of the user's black list. The app reads no field of it.
 */
@Data
public class UserBlacklist {
}
