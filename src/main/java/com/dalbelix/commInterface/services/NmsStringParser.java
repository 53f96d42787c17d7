package com.dalbelix.commInterface.services;

import com.dalbelix.commInterface.business.AlarmBOImpl;
import com.dalbelix.commInterface.business.BandDataBOImpl;
import com.dalbelix.commInterface.business.HumpDataBOImpl;
import com.dalbelix.commInterface.business.RepeaterBOImpl;
import com.dalbelix.commInterface.dao.RUAlarmsDao;
import com.dalbelix.commInterface.dao.RUDataDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

// Injected collaborators, the enum of command names with their numeric codes,
// and the setters used to replace the collaborators.
public class NmsStringParser {

	/**
	 * Spring fills these fields directly, so they stay null when the class is built with new
	 * unless the setters are called.
	 */
	@Autowired
	private RepeaterBOImpl repBO;
	@Autowired
	private AlarmBOImpl AlarmBO;
	@Autowired
	private BandDataBOImpl bandDataBO;
	@Autowired
	private RUDataDao RUDatadao;
	@Autowired
	private RUAlarmsDao RUAlarmsDao;
	@Autowired
	private HumpDataBOImpl humpDataBO;
	@Autowired
	private JdbcTemplate jdbcTemplate;

	public void setRuData(RepeaterBOImpl repbO) {
		RUDatadao = RUDatadao;
	}

	public void setRepBO(RepeaterBOImpl repbO) {
		this.repBO = repbO;
	}

	public void setAlarmBO(AlarmBOImpl AlarmBO) {
		this.AlarmBO = AlarmBO;
	}

	public void setBandDataBO(BandDataBOImpl bandDataBO) {
		this.bandDataBO = bandDataBO;
	}

	public void setHumpDataBO(HumpDataBOImpl humpDataBO) {
		this.humpDataBO = humpDataBO;

	}

	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
		this.jdbcTemplate = jdbcTemplate;
	}

	/**
	 * Each constant carries a fixed code running from 30 (idle_state) to 70 (serial_number) in
	 * declaration order, so ordinal() + 30 equals getVal() only while that order and spacing hold.
	 */
	public enum CommandList {
		idle_state(30),
		done_state(31),
		get_complete_data(32),
		get_system_detail_gui(33),
		get_system_detail_nms(34),
		set_system_detail_gui(35),
		set_system_detail_nms(36),
		get_band_detail_gui(37),
		get_band_detail_nms(38),
		set_band_detail_gui(39),
		set_band_detail_nms(40),
		set_band_bandwidth_gui(41),
		set_band_bandwidth_nms(42),
		set_band_threshold_gui(43),
		set_band_threshold_nms(44),
		get_band_threshold_gui(45),
		get_band_threshold_nms(46),
		get_band_refresh(47),
		get_band_AD_power(48),
		set_band_AD_power(49),
		set_band_calib_uplink(50),
		set_band_calib_downlink(51),
		get_modem_detail(52),
		set_modem_detail(53),
		get_alarm_detail_gui(54),
		get_alarm_detail_nms(55),
		set_alarm_detail(56),
		alarm_status(57),
		critical_alarm_status(58),
		ready_state(59),
		modem_state(60),
		handshake(61),
		modem_reset(62),
		modem_health_time(63),
		ip_port(64),
		imei_(65),
		lac_id(66),
		cell_id(67),
		network_mode(68),
		apn_detail(69),
		serial_number(70);
		private int value;

		private CommandList(int enmVal) {
			value = enmVal;

		}

		/**
		 * Returns the assigned code, never the ordinal.
		 */
		public int getVal() {
			return value;
		}
	}

	/**
	 * Static, so one value is shared by every instance of the parser.
	 */
	static String muSerialNumber = "";

}
