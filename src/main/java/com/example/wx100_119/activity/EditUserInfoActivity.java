/*
 * Screen routed at /app/userinfo that shows the stored user detail and lets the user change
 * avatar, nick, birth date, height, home and work address, occupation and film picks. Each picker
 * or dialog writes its choice in three places: the row's text, the in-memory userVo, and
 * updateParams, which holds only the fields changed on this visit. The save button sends that map,
 * plus the user id, through SavePresenter, or just closes when nothing changed. onCreate binds
 * views, fills them from AppState, then creates the presenters, asks DataPresenter for the film
 * list and checks whether the area file still needs downloading. Address and occupation pickers
 * are built from downloaded JSON files the first time they open and reused afterwards.
 */
package com.example.wx100_119.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dasc.base_self_innovate.base_.BaseActivity;
import com.dasc.base_self_innovate.base_network.NetWordResult;
import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.vo.UserVo;
import com.example.wx100_119.dialog.SelectConfigDataDlg;
import com.shuiguo.weiyi.R;
import com.yy.editinformation.dialog.EditNickDlg;
import com.yy.editinformation.model.CityModel;
import com.yy.editinformation.model.IndustryMapModel;
import com.yy.editinformation.model.IndustryModel;
import com.yy.editinformation.model.OccupationModel;
import com.yy.editinformation.model.ProvinceModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import rx.functions.Action1;
import app.mvp.edit.EditInfoView;
import app.mvp.edit.SavePresenter;
import app.mvp.data.DataPresenter;
import app.mvp.data.DataView;
import app.common.AppState;
import app.common.ImageUploader;
import app.common.JsonUtils;
import app.common.LogUtils;
import app.common.VersionUtils;
import editinfo.callback.DownloadCallback;
import editinfo.util.AssetReader;
import editinfo.util.DateUtils;
import editinfo.util.FileDownloader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the callback target for three flows: EditInfoView receives the save result,
 * UploadCallback receives the avatar upload result, and DataView receives the film option list.
 */
@Route(path = "/app/userinfo")
public class EditUserInfoActivity extends BaseActivity implements EditInfoView, ImageUploader.UploadCallback,DataView {

    /**
     * 个人信息修改
     */
    @BindView(R.id.headPhoto)
    public CircleImageView headPhoto;
    @BindView(R.id.nick)
    public TextView nick;
    @BindView(R.id.sex_tv)
    public TextView sexTv;
    @BindView(R.id.constellation_tv)
    public TextView constellationTv;
    @BindView(R.id.home_address_tv)
    public TextView homeAddressTv;
    @BindView(R.id.work_address_tv)
    public TextView workAddressTv;
    @BindView(R.id.occupation_tv)
    public TextView occupationTv;
    @BindView(R.id.film_tv)
    public TextView filmTv;
    @BindView(R.id.height_tv)
    public TextView heightTv;


    /**
     * Keys are the server parameter names, such as proCode, occupation or face; choosing the same
     * field twice overwrites the earlier value. An empty map is how the save button knows nothing
     * was edited.
     */
    public Map<String, String> updateParams = new HashMap<>();

    /**
     * 1 means home address and 2 means work address. The click handler sets it before opening the
     * shared address picker, and the picker's listener reads it when a choice is confirmed, so one
     * picker serves both rows.
     */
    public int addressType;

    /**
     * Held in fields so the custom layout's cancel and finish buttons can reach the built picker.
     * The address and occupation pickers are cached once built, while the height and birth pickers
     * are rebuilt on every open.
     */
    public OptionsPickerView addressPicker;
    public OptionsPickerView occupationPicker;
    public OptionsPickerView heightPicker;
    public TimePickerView birthPicker;

    /**
     * Taken from AppState in fillUserInfo. When AppState has none, a fresh UserVo is stored there,
     * so the pickers never write to null.
     */
    public UserVo userVo;//用户详细信息
    public ConfigResponse configResponse;//配置文件
    public SavePresenter savePresenter;//保存功能presenter
    public DataPresenter dataPresenter;
    public ImageUploader photoUploader;

    /**
     * Stays null until onDataLoaded parses the list, and the film row does nothing while it is
     * null or empty.
     */
    public List<String> filmOptions;//电影

    //决定载入配置文件

    public final void initPresenters() {
        // Runs after fillUserInfo in onCreate. The result of loadData(4) arrives later in
        // onDataLoaded.
        savePresenter = new SavePresenter(this);
        photoUploader = new ImageUploader(this);

        dataPresenter = new DataPresenter(this);
        dataPresenter.loadData(4);
        initConfig();
    }

    public final void initConfig() {
        // Parses the config JSON kept in AppState. The occupation picker also depends on this
        // parsed configResponse.
        configResponse = JsonUtils.parse(AppState.getConfigJson(), ConfigResponse.class);

        // With no config or an empty location URL the area file cannot be fetched, so a toast is
        // shown and the download is skipped.
        if (configResponse == null || "".equals(configResponse.getConfigVo().getLocationDataUrl())) {
            showToast("获取初始化地区数据失败");
            return;
        }

        // Downloads only when no area file path is stored yet. areaCallback saves the path, and
        // until then showAddressPicker refuses to open.
        if ("".equals(VersionUtils.getAreaData()))
            FileDownloader.download(this, configResponse.getConfigVo().getLocationDataUrl(), areaCallback);

    }


    public final void fillUserInfo() {

        // Reads the stored user detail and copies it into the bound views. It must run after
        // ButterKnife.bind, because every view field is null before binding.
        userVo = AppState.getUserInfo().getUserVo();
        // Leaves every field blank when no user detail is stored; the pickers then fill an empty
        // one.
        if ( userVo == null) {
            AppState.getUserInfo().setUserVo(userVo = new UserVo());
            return;
        }

        Glide.with(this).load(userVo.getFace()).into(headPhoto);
        nick.setText(userVo.getNick());
        // 1 shows 男 and any other value, including 0, shows 女.
        sexTv.setText(userVo.getSex() == 1 ? "男" : "女");
        // A birth of 0 means unset and leaves the row blank. Otherwise the timestamp is formatted
        // as yyyy-MM-dd and turned into a constellation name.
        constellationTv.setText(userVo.getBirth() == 0L ? "" : DateUtils.getConstellation(DateUtils.formatTime(userVo.getBirth(),"yyyy-MM-dd")));
        // A height of 0 means unset. Otherwise the number is placed into the height_str resource
        // format.
        heightTv.setText(userVo.getHeight() == 0 ? "" : getResources().getString(R.string.height_str, String.valueOf(userVo.getHeight())));
        // Shows province·city, only the province when the city is empty, and nothing when the
        // province is empty. For example, pro "A" with city "" shows "A".
        homeAddressTv.setText(TextUtils.isEmpty(userVo.getPro()) ? "" : TextUtils.isEmpty(userVo.getCity()) ?
                userVo.getPro() : userVo.getPro() + "·" + userVo.getCity());
        workAddressTv.setText(TextUtils.isEmpty(userVo.getWorkPro()) ? "" : TextUtils.isEmpty(userVo.getWorkCity()) ?
                userVo.getWorkPro() : userVo.getWorkPro() + "·" + userVo.getWorkCity());
        occupationTv.setText(userVo.getOccupation());
        filmTv.setText(userVo.getFilm());
    }

    public final void showBirthPicker() {
        // The picker opens on the stored birth time. An unset birth of 0 opens on the epoch start.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime( new Date(userVo.getBirth()));
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Any date giving an age under 18 is rejected with a toast, and nothing is
                // recorded. The finish button still dismisses the picker.
                if (DateUtils.getAge(DateUtils.toTimestamp(date))< 18) {
                    showToast("未满18岁哦,请重新选择");
                    return;
                }
                // Age is written through AppState's user detail, while the constellation goes to
                // both the row and userVo. Only birthTime, as a timestamp string, is sent on save.
                AppState.getUserInfo().getUserVo().setAge( DateUtils.getAge(DateUtils.toTimestamp(date)));
                constellationTv.setText( DateUtils.getConstellation(DateUtils.formatDate(date,"yyyy-MM-dd")));
                userVo.setConstellation(DateUtils.getConstellation(DateUtils.formatDate(date,"yyyy-MM-dd")));
                updateParams.put("birthTime", DateUtils.toTimestamp(date)+"");
            }
        });
        // The custom layout replaces the library's buttons. Finish calls returnData, which fires
        // onTimeSelect with the wheel values, and then dismisses. Cancel dismisses without
        // reporting anything.
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthPicker.dismiss();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        birthPicker.returnData();
                        birthPicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{false, true, true, false, false, false})
                .setDate(calendar).isDialog(false);
        birthPicker = pickerBuilder.build();
        birthPicker.show();
    }


    public final void showAddressPicker() {

        // With no downloaded area file there is nothing to parse, so the picker is not opened.
        if ("".equals(VersionUtils.getAreaData())) {
            showToast("获取初始化地区数据失败");
            return;
        }
        // Built only once, because parsing the area file and building the picker are done once and
        // the result is reused for both the home and work rows.
        if (addressPicker == null) {
            // Parses the area JSON from the stored file path into provinces. The cities list is
            // filled index-aligned, so cities.get(i) holds the second wheel for province i.
            ArrayList<ProvinceModel> provinceList = (ArrayList<ProvinceModel>) JsonUtils.parseList(AssetReader.readAreaJson( VersionUtils.getAreaData()), ProvinceModel.class);
            final ArrayList<ProvinceModel> options = new ArrayList<>();
            final ArrayList<ArrayList<CityModel>> cities = new ArrayList<>();
            options.addAll(provinceList);
            for (int i = 0; i < provinceList.size(); i++) {
                cities.add(provinceList.get(i).getCityList());
            }
            OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the province index and options2 the city index. A province with
                    // an empty city list gives city "" and city code 0; for example, choosing such
                    // a province shows only its name and sends cityCode "0".
                    if (addressType == 1) {
                        homeAddressTv.setText(options.get(options1).getName()
                                + (cities.get(options1).size() == 0 ? "" : "·" + cities.get(options1).get(options2).getName()));
                        userVo.setProCode(options.get(options1).getCode());
                        userVo.setCityCode(cities.get(options1).size() == 0 ? 0 : cities.get(options1).get(options2).getCode());
                        userVo.setPro(options.get(options1).getName());
                        userVo.setCity(cities.get(options1).size() == 0 ? "" : cities.get(options1).get(options2).getName());
                        updateParams.put("proCode", options.get(options1).getCode() + ""); //省份编码
                        updateParams.put("cityCode", (cities.get(options1).size() == 0 ? 0 : cities.get(options1).get(options2).getCode()) + "");

                    } else if (addressType == 2) {
                        workAddressTv.setText(options.get(options1).getName()
                                + (cities.get(options1).size() == 0 ? "" : "·" + cities.get(options1).get(options2).getName()));

                        updateParams.put("workProCode", options.get(options1).getCode() + ""); //省份编码
                        updateParams.put("workCityCode", (cities.get(options1).size() == 0 ? 0 : cities.get(options1).get(options2).getCode()) + "");

                        userVo.setWorkPro(options.get(options1).getName());
                        userVo.setWorkCity(cities.get(options1).size() == 0 ? "" : cities.get(options1).get(options2).getName());
                        userVo.setWorkProCode(options.get(options1).getCode());
                        userVo.setWorkCityCode(cities.get(options1).size() == 0 ? 0 : cities.get(options1).get(options2).getCode());
                    }

                }
            });
            optionsPickerBuilder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                    TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addressPicker.dismiss();
                        }
                    });
                    tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addressPicker.returnData();
                            addressPicker.dismiss();
                        }
                    });
                }
            }).setOutSideCancelable(false);
            addressPicker = optionsPickerBuilder.build();
            // Two linked wheels: changing the province swaps the city wheel to that province's
            // list.
            addressPicker.setPicker(options, cities);
        }
        addressPicker.show();
    }

    //选择职业
    public final void showOccupationPicker() {
        // Needs a parsed config with an occupation URL to fetch the occupation file.
        if (configResponse == null || configResponse.getConfigVo().getOccupationDataUrl().equals("")) {
            showToast("获取职业数据失败");
            return;
        }
        // If the file is missing, it is downloaded and this call ends. occupationCallback saves
        // the path and calls back into this method, so the picker opens once the download
        // completes.
        if (VersionUtils.getOccupationData().equals("")) {
            FileDownloader.download(EditUserInfoActivity.this, configResponse.getConfigVo().getOccupationDataUrl(), occupationCallback);
            return;
        }
        if (occupationPicker == null) {
            // getCampus is a list of maps, each mapping an industry name to a String array of
            // occupation names. Every key becomes one industry, and industries and occupationLists
            // stay index-aligned for the two wheels. Key order inside one map follows HashMap
            // iteration.
            IndustryMapModel industryMapModels = JsonUtils.parse(AssetReader.readOccupationJson(VersionUtils.getOccupationData()), IndustryMapModel.class);
            final ArrayList<IndustryModel> industries = new ArrayList<>();
            final ArrayList<ArrayList<OccupationModel>> occupationLists = new ArrayList<>();
            for (int i = 0; i < industryMapModels.getCampus().size(); i++) {
                HashMap hashMap = (HashMap) industryMapModels.getCampus().get(i);
                Set<String> keys = hashMap.keySet();
                if (!keys.isEmpty()) {
                    for (String industryKey : keys) {
                        IndustryModel industryModel = new IndustryModel();
                        industryModel.setName(industryKey);
                        String[] array = (String[]) hashMap.get(industryKey);
                        ArrayList<OccupationModel> occupationModels = new ArrayList<>();
                        for (int j = 0; j < array.length; j++) {
                            OccupationModel occupationModel = new OccupationModel();
                            occupationModel.setName(array[j]);
                            occupationModels.add(occupationModel);
                        }
                        industryModel.setOccupationModels(occupationModels);
                        industries.add(industryModel);
                        occupationLists.add(occupationModels);
                    }
                }
            }

            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The stored value is "industry,occupation", or just the industry when it has
                    // no occupations. The same string goes to the row, userVo and the occupation
                    // parameter.
                    occupationTv.setText(industries.get(options1).getName()
                            + (occupationLists.get(options1).size() == 0 ? "" : "," + occupationLists.get(options1).get(options2).getName()));
                    userVo.setOccupation(industries.get(options1).getName()
                            + (occupationLists.get(options1).size() == 0 ? "" : "," + occupationLists.get(options1).get(options2).getName()));
                    updateParams.put("occupation", industries.get(options1).getName()
                            + (occupationLists.get(options1).size() == 0 ? "" : "," + occupationLists.get(options1).get(options2).getName()));
                }
            });
            pickerBuilder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                    TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            occupationPicker.dismiss();
                        }
                    });
                    tv_finish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            occupationPicker.returnData();
                            occupationPicker.dismiss();
                        }
                    });
                }
            }).setOutSideCancelable(false);
            occupationPicker = pickerBuilder.build();
            occupationPicker.setPicker(industries, occupationLists);
        }
        occupationPicker.show();

    }

    public final void showFilmDialog() {
        // Nothing opens until the film list has loaded with at least one entry.
        if (filmOptions == null || filmOptions.size() == 0) return;
        SelectConfigDataDlg dialog = new SelectConfigDataDlg(this, filmOptions);
        dialog.setOnSelectFinishListener(new SelectConfigDataDlg.OnSelectFinishListener() {
            @Override
            public void onSelectFinish( List<String> selectedData) {
                // Joins the picks with commas and no trailing comma; for example, ["a","b","c"]
                // gives "a,b,c". An empty selection gives "", which still clears the row and sends
                // film as an empty string.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedData.size(); i++) {
                    if (i == selectedData.size() - 1) {
                        stringBuilder.append(selectedData.get(i));
                    } else {
                        stringBuilder.append(selectedData.get(i) + ",");
                    }
                }
                String selectFilm = stringBuilder.toString();
                LogUtils.log(selectFilm);
                filmTv.setText(selectFilm);
                userVo.setFilm(selectFilm);
                updateParams.put("film", selectFilm);
            }
        });
        dialog.show();
    }


    /**
     * A generic single-wheel picker, but only type 12 (height) has a selection handler; the other
     * type branches are empty. Whatever the type, the picker is stored in heightPicker.
     */
    public final void showOptionsPicker(int type, final List<String> options) {
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (type == 1) {

                } else if (type == 2) {

                } else if (type == 3) {

                } else if (type == 4) {

                } else if (type == 12) {
                    //身高
                    heightTv.setText(getResources().getString(R.string.height_str, options.get(options1)));
                    // Each option string must be a plain integer, or Integer.valueOf throws
                    // NumberFormatException. The parsed number is sent as the height parameter.
                    userVo.setHeight(Integer.valueOf(options.get(options1)));
                    updateParams.put("height", Integer.valueOf(options.get(options1)) + "");
                }

            }
        });
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        heightPicker.dismiss();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        heightPicker.returnData();
                        heightPicker.dismiss();
                    }
                });
            }
        }).setLabels(type == 2 ? "岁" : (type == 4 ? "kg" : (type == 12 ? "cm" : "")), "", "");
        heightPicker = pickerBuilder.build();
        heightPicker.setPicker(options);
        heightPicker.show();

    }

    /*---------------------------------------------------callback--------------------------------------------------*/

    public DownloadCallback areaCallback = new DownloadCallback() {
        // Only records the downloaded file path. The address picker reads it the next time the row
        // is tapped.
        @Override
        public void onLoaded(String path) {
            VersionUtils.setAreaData(path);
        }
    };

    public DownloadCallback occupationCallback = new DownloadCallback() {
        @Override
        public void onLoaded(String path) {
            // Records the path and then reopens the occupation flow. Because the path is now set,
            // showOccupationPicker skips the download and builds the picker.
            VersionUtils.setOccupationData(path);
            refreshOccupation();
        }
    };

    private void refreshOccupation() {
        showOccupationPicker();
    }

    /*----------------------------------------------EditInfoView-----------------------------------------------------*/


    @Override
    public void onSubmitSuccess(NetWordResult result) {
        // The screen closes only after the server accepts the save; failures go through showError
        // and leave the screen open.
        showToast("已提交");
        finish();
    }


    /*--------------------------------------------------UploadCallback-------------------------------------------------*/

    @Override
    public void onUploadSuccess(NetWordResult result) {
        // result.getData is the uploaded image location. It replaces the local preview and is sent
        // as face on save.
        dismissLoading();
        Glide.with(this).load(result.getData()).centerCrop().into(headPhoto);
        updateParams.put("face", result.getData());
    }

    @Override
    public void onUploadFail(String msg) {
        // On failure the local preview set in onActivityResult stays on screen, but no face
        // parameter is recorded.
        showToast("上传头像失败，请重试");
        dismissLoading();
        LogUtils.log(msg);
    }

    /**
     * The progress hooks do nothing. The loading indicator is shown before upload in
     * onActivityResult and dismissed only in the success and failure callbacks.
     */
    @Override
    public void onAfterUpload() {}

    @Override
    public void onBeforeUpload() {}

    @Override
    public void onBegin() {}

    @Override
    public void onFinish() {}

    @Override
    public void onProgress(long currentBytes, long totalBytes, boolean done) {}


    /*--------------------------------------------------View------------------------------------------------------------*/
    @Override
    public void showError(String err) {
        // Errors from the presenters are shown and logged; there is no retry.
        showToast(err);
        LogUtils.log(err);
    }

    /*------------------------------------------------DataView------------------------------------------------------------*/
    @Override
    public void onDataLoaded(NetWordResult result, int dataCode) {
        // dataCode is not checked, so any loaded data is treated as the film list.
        filmOptions = JsonUtils.parseList(result.getData(), String.class);
    }

    /**
     * On failure filmOptions stays null, so the film row keeps doing nothing.
     */
    @Override
    public void onDataFail(NetWordResult result, String msg) {}

    /*--------------------------------------------------onClick------------------------------------------------------------*/
    @OnClick({R.id.back, R.id.saveBtn, R.id.headPhotoRl, R.id.nickRl, R.id.constellation_rl, R.id.height_rl, R.id.home_address_rv,
            R.id.work_address_rl, R.id.occupation_rl, R.id.film_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.saveBtn:
                // Nothing was edited, so the screen closes without a request.
                if (updateParams.isEmpty()) {
                    finish();
                    return;
                }

                // userId is added only here, so the empty check above still reflects real edits.
                updateParams.put("userId", userVo.getUserId()+"");
                savePresenter.saveUserInfo(updateParams);

                break;
            case R.id.headPhotoRl:

                // Storage permissions must be granted before Matisse can browse images. On grant,
                // a single image is picked and the result comes back with request code 999.
                new RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
                                    Matisse.from(EditUserInfoActivity.this)
                                            .choose(MimeType.ofImage())
                                            .maxSelectable(1)
                                            .countable(true)
                                            .imageEngine(new GlideEngine())
                                            .forResult(999);
                                } else {
                                    showToast("未授权读取权限");
                                }
                            }
                        });
                break;
            case R.id.nickRl:
                // Confirming a nick updates only the row text and the userName parameter; userVo
                // is not changed.
                EditNickDlg dlg =new EditNickDlg(this);
                dlg.show();
                dlg.setOnConFirmClickListener(new EditNickDlg.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(String nick) {
                        EditUserInfoActivity.this.nick.setText(nick);
                        updateParams.put("userName", nick);
                    }
                });

                break;
            case R.id.constellation_rl:
                showBirthPicker();
                break;

            case R.id.height_rl:
                // Height choices come from the height string array resource and use the type 12
                // branch of showOptionsPicker.
                showOptionsPicker(12,
                        Arrays.asList(getBaseContext().getResources().getStringArray(R.array.height)));
                break;
            case R.id.home_address_rv:
                // Setting addressType before opening the picker tells the shared listener which
                // address to fill.
                addressType = 1;
                showAddressPicker();
                break;
            case R.id.work_address_rl:
                addressType = 2; //工作地址
                showAddressPicker();
                break;
            case R.id.occupation_rl: //职业
                showOccupationPicker();
                break;
            case R.id.film_rl: //影视
                showFilmDialog();
                break;
        }
    }

    /*--------------------------------------------------onActivityResult------------------------------------------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with the 999 request code from the avatar flow is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:
                    if (data != null) {
                        // The first chosen path is shown at once as a preview, then uploaded while
                        // a loading indicator is shown. onUploadSuccess or onUploadFail ends the
                        // loading state.
                        Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).centerCrop().into(headPhoto);
                        showLoading();
                        photoUploader.upload(this, Matisse.obtainPathResult(data).get(0), 1);
                    }
                    break;
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before fillUserInfo writes to the views. initPresenters
        // runs last, so the config check and data request start after the screen is populated.
        setContentView(R.layout.activity_edit_user_info);
        ButterKnife.bind(this);
        fillUserInfo();
        initPresenters();
    }

}
