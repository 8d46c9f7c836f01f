/*
 * Shared by the chart pages: shows what the screen hands over through its JavaScript interface
 * "myHtmlBingBean" (getData, getData1, getData2) as a plain table, each number with a bar drawn by
 * a div as wide as its share of the column's largest value. No chart library, nothing outside.
 */
var bean = window.myHtmlBingBean;

/** A comma list as an array ("" or null gives none). */
function list(text) {
    return text ? String(text).split(',') : [];
}

function esc(text) {
    return String(text).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}

var STYLE = '<style>body{font:13px sans-serif;margin:6px;color:#333}table{width:100%;border-collapse:collapse}'
    + 'th,td{border-bottom:1px solid #eee;padding:3px;text-align:left}.bar{height:8px;margin-bottom:2px;background:#3a8ee6}'
    + '.c1{background:#e6a23c}.c2{background:#67c23a}</style>';

/** One row per label; one column per series (arrays matched by position); an optional title above. */
function table(head, labels, series, title) {
    var max = [], html = STYLE + (title ? '<h4>' + esc(title) + '</h4>' : '') + '<table><tr>', s, i;
    for (s = 0; s < head.length; s++) {
        html += '<th>' + esc(head[s]) + '</th>';
    }
    for (s = 0; s < series.length; s++) {
        max[s] = 0;
        for (i = 0; i < series[s].length; i++) {
            max[s] = Math.max(max[s], parseFloat(series[s][i]) || 0);
        }
    }
    for (i = 0; i < labels.length; i++) {
        html += '</tr><tr><td>' + esc(labels[i]) + '</td>';
        for (s = 0; s < series.length; s++) {
            var value = series[s][i] === undefined ? '' : series[s][i];
            var width = max[s] > 0 ? Math.round(Math.max(parseFloat(value) || 0, 0) * 100 / max[s]) : 0;
            var bar = isNaN(parseFloat(value)) ? '' : '<div class="bar c' + s + '" style="width:' + width + '%"></div>';
            html += '<td>' + bar + esc(value) + '</td>';
        }
    }
    if (labels.length === 0) {
        html += '</tr><tr><td colspan="' + head.length + '">暂无数据</td>';
    }
    document.body.innerHTML = html + '</tr></table>';
}

/** A JSON list of {value, name}: each name with its value and its share of the total. */
function shares(json, valueHead) {
    var items = JSON.parse(json || '[]'), names = [], values = [], percents = [], total = 0, i;
    for (i = 0; i < items.length; i++) {
        total += Number(items[i].value) || 0;
    }
    for (i = 0; i < items.length; i++) {
        names.push(items[i].name);
        values.push(items[i].value);
        percents.push((total > 0 ? Math.round(items[i].value * 1000 / total) / 10 : 0) + '%');
    }
    table(['', valueHead, '占比'], names, [values, percents]);
}
