package com.garbenor.kuaiji.common.bean;

import lombok.Data;

/**
 * An appointment request sent to another user (requestAppointment). The app only hands it to the
 * dialog's listener and reads no field of it.
 */
@Data
public class Appointment {
}
